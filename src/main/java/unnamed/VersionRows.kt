/*
 * Draws the Material 3 pieces of the versions dialog that VersionListContent and
 * VersionSearchContent call directly: the History icon, an icon-and-text empty message, a
 * selectable version row and a scrolling preview. Each drawing function takes the caller's
 * Composer and hands its composable body to emitIn. Callers that hold only a Composer can then
 * emit these pieces into the groups and nodes they already have open.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.History
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The versions dialog's rows, preview and empty text (written from VersionListContent's calls). */
object VersionRows {
    /**
     * Runs a composable lambda by hand. Such a lambda takes the Composer and a changed-flags int,
     * and 0 marks no argument as unchanged, so the body does not skip on this call.
     */
    @Suppress("UNCHECKED_CAST")
    private fun emitIn(composer: Composer, content: @Composable () -> Unit) {
        (content as Function2<Composer, Int, Unit>)(composer, 0)
    }

    fun versionIcon(): ImageVector = Icons.Outlined.History

    /**
     * The icon has no content description, so accessibility services read only the text.
     */
    fun emptyState(icon: ImageVector, text: String, composer: Composer) = emitIn(composer) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null)
            Text(text)
        }
    }

    /**
     * The whole width is clickable. A selected row switches to secondary-container colors and a
     * semi-bold title, and the title keeps to one line either way. The caller's modifier comes
     * first, so its test tag sits on the clickable surface.
     */
    fun versionRow(icon: ImageVector, title: String, subtitle: String?, selected: Boolean, onClick: () -> Unit, modifier: Modifier, composer: Composer) =
        emitIn(composer) {
            val colors = MaterialTheme.colorScheme
            Surface(modifier.fillMaxWidth().clickable(onClick = onClick), color = if (selected) colors.secondaryContainer else colors.surface) {
                Row(Modifier.padding(12.dp, 10.dp), Arrangement.spacedBy(12.dp), Alignment.CenterVertically) {
                    Icon(icon, null, Modifier.size(20.dp), if (selected) colors.onSecondaryContainer else colors.onSurfaceVariant)
                    Column(Modifier.weight(1f)) {
                        Text(title, fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal, maxLines = 1)
                        if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }

    /**
     * The text scrolls in its own remembered scroll state once it grows past 240 dp.
     */
    fun versionPreview(text: String, tag: String, composer: Composer) = emitIn(composer) {
        Text(text, Modifier.testTag(tag).fillMaxWidth().heightIn(max = 240.dp).verticalScroll(rememberScrollState()))
    }
}
