/*
 * Draws a status banner in a tinted Surface and gives callers that supply a Composer and a
 * default-bit mask a static entry point. noteStatusBanner turns each set default bit into a null
 * argument and runs the private impl lambda. impl replaces a null modifier with a plain Modifier
 * and casts actions back to a composable lambda before calling NoteStatusBanner.
 */
package org.zalsarel.mobile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/** The tone of a note status banner (written from its callers: the note screen's banners). */
enum class NoteStatusTone { INFO, ERROR }

/**
 * A banner above the note: [icon] and [label] (test tag [tag]), an optional [detail] line and
 * optional [actions] (buttons) at its end.
 */
@Composable
fun NoteStatusBanner(
    icon: ImageVector, label: String, tone: NoteStatusTone, modifier: Modifier, tag: String?, detail: String?,
    actions: (@Composable () -> Unit)?,
) {
    val colors = MaterialTheme.colorScheme
    // ERROR uses errorContainer and INFO falls through to secondaryContainer.
    Surface(modifier, shape = MaterialTheme.shapes.medium,
        color = if (tone == NoteStatusTone.ERROR) colors.errorContainer else colors.secondaryContainer) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(icon, contentDescription = null)
                // When a tag is given, it is applied before the start padding, so it covers the
                // padded label text.
                Text(label, (if (tag != null) Modifier.testTag(tag) else Modifier).padding(start = 8.dp))
            }
            // A null detail or null actions adds neither the line nor its spacing.
            if (detail != null) Text(detail, Modifier.padding(top = 4.dp), style = MaterialTheme.typography.bodySmall)
            if (actions != null) {
                // The actions sit in a full-width row under the text, pushed to the end edge.
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) { actions() }
            }
        }
    }
}

/** Compiled-form callers (Java, compiled-form Kotlin): default bits 8 modifier, 0x10 tag, 0x20 detail, 0x40 actions. */
object NoteStatusBanners {
    /**
     * A null modifier becomes Modifier. actions arrives untyped and is cast without a check to a
     * nullable composable lambda.
     */
    @Suppress("UNCHECKED_CAST")
    private val impl: @Composable (ImageVector, String, NoteStatusTone, Modifier?, String?, String?, Any?) -> Unit =
        { icon, label, tone, modifier, tag, detail, actions ->
            NoteStatusBanner(icon, label, tone, modifier ?: Modifier, tag, detail, actions as (@Composable () -> Unit)?)
        }

    /**
     * Each set bit replaces its argument with null. For example, default = 0x30 keeps modifier and
     * actions but drops tag and detail.
     */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun noteStatusBanner(
        icon: ImageVector, label: String, tone: NoteStatusTone, modifier: Modifier?, tag: String?, detail: String?,
        actions: Any?, composer: Composer, changed: Int, default: Int,
    ) = (impl as ComposableLambda)(
        icon, label, tone, if (default and 8 != 0) null else modifier, if (default and 0x10 != 0) null else tag,
        if (default and 0x20 != 0) null else detail, if (default and 0x40 != 0) null else actions, composer, 0,
    )
}
