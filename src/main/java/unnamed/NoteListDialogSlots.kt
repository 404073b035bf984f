/*
 * Builds each dialog's icon or title slot once, when the object is initialized, so every caller
 * shares one instance per slot. Icons carry no content description, and titles read their text
 * from a string resource during composition.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.BugReport
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Palette
import androidx.compose.material.icons.outlined.Restore
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import org.zalsarel.mobile.R

/**
 * The note list dialogs' fixed icon and title slots (the first commit's singleton lambdas), as
 * Function2<Composer, Int, Unit> values for compiled-form callers.
 */
object NoteListDialogSlots {
    /**
     * The unchecked cast only changes the static type: a composable lambda with no parameters is
     * invoked at runtime with a Composer and an Int of changed flags.
     */
    @Suppress("UNCHECKED_CAST")
    private fun slot(content: @Composable () -> Unit) = content as Function2<Composer, Int, Unit>
    /**
     * Each call makes a new lambda that captures vector, so calling it once per field keeps
     * exactly one lambda per dialog icon.
     */
    private fun icon(vector: ImageVector) = slot { Icon(vector, contentDescription = null) }
    private fun title(id: Int) = slot { Text(stringResource(id)) }

    @JvmField val appearanceDialogIcon = icon(Icons.Outlined.Palette)
    @JvmField val appearanceDialogTitle = title(R.string.appearance)
    @JvmField val diagnosticsDialogIcon = icon(Icons.Outlined.BugReport)
    @JvmField val diagnosticsDialogTitle = title(R.string.debug_diagnostics)
    @JvmField val aboutDialogIcon = icon(Icons.Outlined.Info)
    @JvmField val aboutDialogTitle = title(R.string.about_title)
    /**
     * The settings dialog gets only a title here, while the move-to-trash and restore dialogs
     * below get only an icon.
     */
    @JvmField val settingsDialogTitle = title(R.string.settings_title)
    @JvmField val moveToTrashDialogIcon = icon(Icons.Outlined.Delete)
    @JvmField val restoreDialogIcon = icon(Icons.Outlined.Restore)
}
