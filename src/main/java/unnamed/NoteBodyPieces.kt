package unnamed

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Redo
import androidx.compose.material.icons.automirrored.filled.Undo
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.zalsarel.mobile.R
import org.zalsarel.mobile.editorFastScrollButton
import org.zalsarel.mobile.markdown.MarkdownEditorBinding

// The note body's pieces no file holds (NoteEditorContent calls them), written from those calls.

object NoteBodyPieces {
    /** The hint above the editor toolbar while its labels are off: show the labels, or open the editor settings. */
    private val toolbarHint: @Composable (() -> Unit, () -> Unit) -> Unit = { openSettings, showLabels ->
        Surface(
            Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp).testTag("editor-toolbar-hint"),
            shape = MaterialTheme.shapes.small,
            color = MaterialTheme.colorScheme.secondaryContainer,
        ) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = showLabels) { Text(stringResource(R.string.settings_show_toolbar_labels)) }
                TextButton(onClick = openSettings) { Text(stringResource(R.string.note_menu_editor_settings)) }
            }
        }
    }

    private val tagNames: @Composable (String, Modifier) -> Unit = { names, modifier ->
        Text(names, modifier, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
    }

    @JvmStatic
    fun editorExitHandler(openSettings: () -> Unit, showLabels: () -> Unit, composer: Composer, changed: Int) {
        (toolbarHint as ComposableLambda)(openSettings, showLabels, composer, 0)
    }

    /** The view mode's tags row text: the names of the note's tags ([tagIds], in the account's [tags]). */
    @JvmStatic
    fun tagText(tagIds: Collection<*>, tags: List<TitledItem>, testTag: String, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
        val names = tagIds.mapNotNull { id -> tags.firstOrNull { it.id == id }?.name }.joinToString(", ")
        (tagNames as ComposableLambda)(names, (modifier ?: Modifier).testTag(testTag), composer, 0)
    }

    // Its own composable, so that only it recomposes as the view scrolls (it reads the scroll position).
    private val viewFastScroll: @Composable (ScrollState, Modifier) -> Unit = { scrollState, modifier ->
        editorFastScrollButton(
            scrollState.value, scrollState.maxValue, { scrollState.dispatchRawDelta((it - scrollState.value).toFloat()) },
            modifier, currentComposer, 0,
        )
    }

    /** The rendered view's fast scroll button: the editor's one, over the view's [scrollState]. */
    @JvmStatic
    fun viewFastScrollButton(scrollState: ScrollState, modifier: Modifier, composer: Composer, changed: Int) {
        (viewFastScroll as ComposableLambda)(scrollState, modifier, composer, 0)
    }
}

/** The large-note banner's action: turns the editor's highlighting on for this note (which hides the banner). */
@Suppress("UNUSED_PARAMETER")
class HighlightToggle(forceHighlighting: MutableState<Any?>, kind: Byte) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        TextButton(onClick = { forceHighlighting.value = true }) { Text(stringResource(R.string.large_note_highlighting_enable)) }
    }

    override fun invoke(composer: Composer, changed: Int) {
        (content as ComposableLambda)(composer, 0)
    }
}

/** The view mode's sync error banner action for a note missing on the server: opens its dialog ([dialog]) with no error ([error]). */
@Suppress("UNUSED_PARAMETER")
class ConflictChooser(error: MutableState<Any?>, dialog: MutableState<Any?>, kind: Byte) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        TextButton(onClick = { error.value = null; dialog.value = true }) { Text(stringResource(R.string.resolve_missing_note)) }
    }

    override fun invoke(composer: Composer, changed: Int) {
        (content as ComposableLambda)(composer, 0)
    }
}

/**
 * The editor toolbar's content (in its surface below the editor): undo and redo (enabled from the binding's
 * [canUndo]/[canRedo]), insert image (the screen's image [launcher], off while [importing]), the Deck cards
 * dialog ([deckCardsOpen], when [deckAvailable]) and the editor settings ([openSettings]); labels under the
 * icons when [showLabels]. [messageDetail], [message] and [attachmentName] are the screen's holders for the
 * insert dialogs of tools this content does not have yet; [editor] is the editor view.
 */
@Suppress("UNUSED_PARAMETER")
class MarkdownContent(
    canUndo: MutableState<Any?>, canRedo: MutableState<Any?>, importing: MutableState<Any?>,
    messageDetail: MutableState<Any?>, message: MutableState<Any?>, launcher: ActivityResultLauncher<String>,
    attachmentName: MutableState<Any?>, deckCardsOpen: MutableState<Any?>, openSettings: () -> Unit,
    deckAvailable: State<Any?>, showLabels: State<Any?>, binding: MutableState<Any?>, editor: MutableState<Any?>,
) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        val labels = showLabels.value as Boolean
        Row(
            Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).testTag("format-toolbar"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ToolbarTool(Icons.AutoMirrored.Filled.Undo, R.string.editor_toolbar_undo, "editor-toolbar-undo", canUndo.value as Boolean, labels) {
                stepHistory(binding.value as MarkdownEditorBinding?, false)
            }
            ToolbarTool(Icons.AutoMirrored.Filled.Redo, R.string.editor_toolbar_redo, "editor-toolbar-redo", canRedo.value as Boolean, labels) {
                stepHistory(binding.value as MarkdownEditorBinding?, true)
            }
            ToolbarTool(Icons.Filled.Image, R.string.editor_toolbar_image, "editor-toolbar-image", !(importing.value as Boolean), labels) {
                launcher.launch("image/*")
            }
            if (deckAvailable.value as Boolean) {
                ToolbarTool(Icons.Filled.Dashboard, R.string.deck_cards, "editor-toolbar-deck-cards", true, labels) { deckCardsOpen.value = true }
            }
            ToolbarTool(Icons.Filled.Settings, R.string.note_menu_editor_settings, "editor-toolbar-settings", true, labels, openSettings)
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        (content as ComposableLambda)(composer, 0)
    }
}

@Composable
private fun ToolbarTool(icon: ImageVector, label: Int, tag: String, enabled: Boolean, showLabel: Boolean, onClick: () -> Unit) {
    val text = stringResource(label)
    val color = LocalContentColor.current.copy(alpha = if (enabled) 1f else 0.38f)
    Column(
        Modifier.clickable(enabled = enabled, onClickLabel = text, onClick = onClick).padding(horizontal = 12.dp, vertical = 8.dp).testTag(tag),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(icon, contentDescription = if (showLabel) null else text, tint = color)
        if (showLabel) Text(text, color = color, style = MaterialTheme.typography.labelSmall)
    }
}

/** Undo (or redo) one edit of the editor: moves it to the other stack and puts its old (new) text back. */
private fun stepHistory(binding: MarkdownEditorBinding?, redo: Boolean) {
    val history = (binding ?: return).history
    val edit = (if (redo) history.redoStack else history.undoStack).pollLast() ?: return
    (if (redo) history.undoStack else history.redoStack).addLast(edit)
    history.grouping = false
    if (redo) binding.replaceIfMatches(edit.start, edit.oldText, edit.newText) else binding.replaceIfMatches(edit.start, edit.newText, edit.oldText)
}
