/*
 * Holds shared composable slot values for the note overflow menu and the editor's menu. Label
 * slots draw a string resource as Text, and icon slots draw a vector with no content description.
 * Each value is built once, when the object is first loaded, and is typed as Any, so callers cast
 * it before invoking it. The editor entries reuse the same instances where the text and icon
 * match. A factory builds the load-images switch separately for each state.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.DriveFileMove
import androidx.compose.material.icons.automirrored.outlined.Label
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.DriveFileRenameOutline
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material.icons.outlined.Sync
import androidx.compose.material.icons.outlined.Tune
import androidx.compose.material.icons.outlined.ViewKanban
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import org.zalsarel.mobile.R

/**
 * The note screen overflow menu's fixed label and icon slots (the first commit's singleton lambdas
 * ComposableSingletons.xLabel / xIcon), as composable (Composer, Int) values for compiled-form callers.
 */
object NoteMenuSlots {
    /**
     * Each call makes a new lambda. The null description means accessibility services skip the
     * icon.
     */
    private fun icon(vector: ImageVector): Any = @Composable { Icon(vector, contentDescription = null) }
    /**
     * The string is looked up with stringResource during composition, not when the field is set,
     * so it follows the configuration that is current when the menu draws.
     */
    private fun label(id: Int): Any = @Composable { Text(stringResource(id)) }

    /**
     * These fields are set in order when the object is first accessed, and each holds one lambda
     * instance that every caller shares.
     */
    @JvmField val loadImagesLabel = label(R.string.note_menu_load_images)
    @JvmField val loadImagesIcon = icon(Icons.Outlined.Image)
    @JvmField val editTagsLabel = label(R.string.note_menu_tags)
    @JvmField val editTagsIcon = icon(Icons.AutoMirrored.Outlined.Label)
    @JvmField val changeCategoryLabel = label(R.string.change_category)
    @JvmField val changeCategoryIcon = icon(Icons.AutoMirrored.Outlined.DriveFileMove)
    @JvmField val renameLabel = label(R.string.action_rename)
    @JvmField val renameIcon = icon(Icons.Outlined.DriveFileRenameOutline)
    @JvmField val informationLabel = label(R.string.note_menu_information)
    @JvmField val informationIcon = icon(Icons.Outlined.Info)
    @JvmField val shareLabel = label(R.string.share_note)
    @JvmField val shareIcon = icon(Icons.Outlined.Share)
    @JvmField val versionsLabel = label(R.string.note_menu_versions)
    @JvmField val versionsIcon = icon(Icons.Outlined.History)
    @JvmField val deckCardsLabel = label(R.string.deck_cards)
    @JvmField val deckCardsIcon = icon(Icons.Outlined.ViewKanban)
    @JvmField val retryLabel = label(R.string.note_menu_retry_sync)
    @JvmField val retryIcon = icon(Icons.Outlined.Sync)
    @JvmField val deleteLabel = label(R.string.action_move_to_trash)
    @JvmField val deleteIcon = icon(Icons.Outlined.Delete)
    /**
     * The editor fields are the same objects as the note-menu ones, so both menus show identical
     * text and icons for tags, rename and information.
     */
    @JvmField val editorTagsLabel = editTagsLabel
    @JvmField val editorTagsIcon = editTagsIcon
    @JvmField val editorRenameLabel = renameLabel
    @JvmField val editorRenameIcon = renameIcon
    @JvmField val editorInformationLabel = informationLabel
    @JvmField val editorInformationIcon = informationIcon
    /**
     * The tools entry is the only editor entry with its own label and Tune icon.
     */
    @JvmField val editorToolsLabel = label(R.string.note_menu_editor_settings)
    @JvmField val editorToolsIcon = icon(Icons.Outlined.Tune)

    /** The finish-editing button's content (DialogButtons.finishContent): saves the draft and leaves edit mode. */
    @JvmField val finishEditingContent: Any = @Composable { _: RowScope -> Text(stringResource(R.string.action_save)) }

    /** The load-images item's trailing switch (SettingsLambda kind 22): the state's Boolean, drawn at 80% through a graphics layer. */
    @JvmStatic fun loadImagesSwitch(state: State<Any?>): Any = @Composable {
        // The state must hold a Boolean, or the cast fails. onCheckedChange is null, so the switch
        // only mirrors the state and cannot be toggled by itself. graphicsLayer scales the drawing
        // to 80% but not the space the switch is measured at.
        Switch(state.value as Boolean, null, Modifier.graphicsLayer(scaleX = 0.8f, scaleY = 0.8f))
    }
}
