package unnamed

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import org.zalsarel.mobile.EditorTool
import org.zalsarel.mobile.ZalsaRelApplication
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import org.zalsarel.mobile.R
import org.zalsarel.mobile.editorFastScrollButton
import org.zalsarel.mobile.markdown.MarkdownEditText

// The note body's pieces no file holds (NoteEditorContent calls them), written from those calls.

object NoteBodyPieces {
    private val tagNames: @Composable (String, Modifier) -> Unit = { names, modifier ->
        Text(names, modifier, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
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
 * The editor toolbar's content (in its surface below the editor): the first commit's EditorToolbar, its tools
 * run by EditorToolAction on the editor ([binding], [editor]): undo and redo (enabled from the binding's
 * [canUndo]/[canRedo]), formats, insert link ([messageDetail], [message]), image (the screen's image [launcher],
 * off while [importing]), editor settings ([openSettings]), insert date, Deck card ([attachmentName]) and Deck
 * cards ([deckCardsOpen]; the Deck tools only when [deckAvailable]); labels under the icons when [showLabels].
 */
class MarkdownContent(
    canUndo: MutableState<Any?>, canRedo: MutableState<Any?>, importing: MutableState<Any?>,
    messageDetail: MutableState<Any?>, message: MutableState<Any?>, launcher: ActivityResultLauncher<String>,
    attachmentName: MutableState<Any?>, deckCardsOpen: MutableState<Any?>, openSettings: () -> Unit,
    deckAvailable: State<Any?>, showLabels: State<Any?>, binding: MutableState<Any?>, editor: MutableState<Any?>,
) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        val component = (LocalContext.current.applicationContext as ZalsaRelApplication).component
        val onToolAction = remember(component) {
            EditorToolAction(launcher, openSettings, component, binding, editor, messageDetail, message, attachmentName, deckCardsOpen)
        }
        val activeTools = remember {
            { tool: Any? ->
                when (tool) {
                    EditorTool.UNDO -> canUndo.value as Boolean
                    EditorTool.REDO -> canRedo.value as Boolean
                    EditorTool.IMAGE -> !(importing.value as Boolean)
                    else -> true
                }
            }
        }
        val onHeadingSelect = remember { { level: Any? -> setHeadingLevel(editor.value as MarkdownEditText?, level as Int) } }
        // The help item opens the first commit's help menu (NoteEditorScreen's toolbarMenuState, unbuilt, holds it there).
        val helpOpen = remember { mutableStateOf(false) }
        EditorToolbarKt.EditorToolbar(
            deckAvailable.value as Boolean, showLabels.value as Boolean, activeTools, onToolAction, onHeadingSelect, { helpOpen.value = true }, currentComposer, 0,
        )
        if (helpOpen.value) {
            EditorToolbarKt.ToolbarMenu(0, { helpOpen.value = false }, activeTools, currentComposer, deckAvailable.value as Boolean, showLabels.value as Boolean)
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        (content as ComposableLambda)(composer, 0)
    }
}

/** The heading level menu's choice: the lines the selection touches become headings of [level] (0: none), edited as applyMarkdownFormat edits. */
private fun setHeadingLevel(editor: MarkdownEditText?, level: Int) {
    val text = editor?.text ?: return
    editor.editBoundaryListener?.invoke()
    val current = text.toString()
    val start = minOf(editor.selectionStart, editor.selectionEnd).coerceIn(0, current.length)
    val end = maxOf(editor.selectionStart, editor.selectionEnd).coerceIn(start, current.length)
    val result = MarkdownFormatter.headingLevel(start, end, current, level)
    MarkdownFormatter.replaceText(text, current, result.text)
    editor.setSelection(result.selectionStart.coerceIn(0, text.length), result.selectionEnd.coerceIn(0, text.length))
    editor.editBoundaryListener?.invoke()
}
