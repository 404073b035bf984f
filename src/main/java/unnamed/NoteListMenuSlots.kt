/*
 * Keeps the overflow menu's icon and label contents as single shared instances, created when the
 * object is initialized. Because icon and label return Any, each caller must cast a field to the
 * function type it invokes before calling it. Icons have a null content description, so the label
 * next to each entry is what describes it.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Label
import androidx.compose.material.icons.automirrored.outlined.Sort
import androidx.compose.material.icons.outlined.Bookmarks
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Mic
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.ViewKanban
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import org.zalsarel.mobile.R

/**
 * The note list overflow menu's fixed label and icon slots (DrawerContent's singleton lambdas
 * ComposableSingletons.lambda32..46), as composable (Composer, Int) values for compiled-form callers.
 */
object NoteListMenuSlots {
    /**
     * Typed as Any, the composable lambda's real type is hidden, so a cast at the caller that does
     * not match it fails only at runtime, not at compile time.
     */
    private fun icon(vector: ImageVector): Any = @Composable { Icon(vector, contentDescription = null) }
    /**
     * stringResource looks the text up on every composition, so a label follows the current
     * configuration instead of keeping the text it had when it was built.
     */
    private fun label(id: Int): Any = @Composable { Text(stringResource(id)) }

    /**
     * Sort, folder and tag filter have only an icon here. From the audio note entry on, every
     * entry comes as a label followed by its icon.
     */
    @JvmField val sortIcon = icon(Icons.AutoMirrored.Outlined.Sort)
    @JvmField val folderIcon = icon(Icons.Outlined.Folder)
    @JvmField val tagFilterIcon = icon(Icons.AutoMirrored.Outlined.Label)
    @JvmField val audioNoteLabel = label(R.string.audio_note)
    @JvmField val audioNoteIcon = icon(Icons.Outlined.Mic)
    @JvmField val bookmarksLabel = label(R.string.bookmarks)
    @JvmField val bookmarksIcon = icon(Icons.Outlined.Bookmarks)
    @JvmField val deckCardsLabel = label(R.string.deck_cards)
    @JvmField val deckCardsIcon = icon(Icons.Outlined.ViewKanban)
    /**
     * The remote trash entry uses the same Delete icon as the note list's move-to-trash dialog.
     */
    @JvmField val remoteTrashLabel = label(R.string.remote_trash)
    @JvmField val remoteTrashIcon = icon(Icons.Outlined.Delete)
    @JvmField val settingsLabel = label(R.string.settings_title)
    @JvmField val settingsIcon = icon(Icons.Outlined.Settings)
    @JvmField val aboutLabel = label(R.string.about_title)
    @JvmField val aboutIcon = icon(Icons.Outlined.Info)
}
