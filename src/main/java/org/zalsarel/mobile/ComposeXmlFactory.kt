package org.zalsarel.mobile

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** A message line with its test tag (the image info's "not available" line, unnamed.ComposeContent); [error] draws it in the error colour. */
object ComposeXmlFactory {
    private val impl: @Composable (String, Boolean, String) -> Unit = { text, error, tag ->
        Text(text, Modifier.testTag(tag), if (error) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant)
    }

    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun MessageText(text: String, error: Boolean, tag: String, composer: Composer, changed: Int) = (impl as ComposableLambda)(text, error, tag, composer, 0)
}
