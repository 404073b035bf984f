@file:JvmMultifileClass
@file:JvmName("MainActivityKt")
@file:Suppress("UNUSED_PARAMETER", "FunctionName")

package org.zalsarel.mobile

import android.text.format.Formatter
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import unnamed.ImageInfo
import unnamed.ImageInfoDialogs

// The image viewer's shrink panel's pieces that its first-commit lines call on MainActivityKt.

private val errorText: @Composable (String, String) -> Unit = { message, tag ->
    Text(message, Modifier.testTag(tag), color = MaterialTheme.colorScheme.error)
}

/** An error message tagged [tag] (the shrink panel's load failure, its no-savings note). */
fun errorMessage(message: String, emphasized: Boolean, tag: String, composer: Composer, changed: Int) {
    (errorText as ComposableLambda)(message, tag, composer, 0)
}

private val optionItem: @Composable (String, String, String, Modifier) -> Unit = { title, value, detail, modifier ->
    ListItem({ Text(title) }, modifier, supportingContent = { Text(detail) }, trailingContent = { Text(value) })
}

/** A row with a [title], a [value] at its end and a [detail] below (the shrink panel's result row). */
fun OptionItem(
    title: String, value: String, detail: String, modifier: Modifier, enabled: Boolean, emphasized: Boolean, composer: Composer, changed: Int, default: Int,
) {
    (optionItem as ComposableLambda)(title, value, detail, modifier, composer, 0)
}

private val shrinkDetails: @Composable (ImageInfo) -> String = { info ->
    stringResource(
        R.string.image_shrink_details, ImageInfoDialogs.formatInteger(info.width), ImageInfoDialogs.formatInteger(info.height),
        Formatter.formatShortFileSize(LocalContext.current, info.sizeBytes),
    )
}

/** An image's pixel size and file size (image_shrink_details). */
fun imageShrinkDetails(info: ImageInfo, composer: Composer): String =
    (shrinkDetails as Function3<ImageInfo, Composer, Int, String>)(info, composer, 0)
