package org.zalsarel.mobile

import android.content.res.Resources
import android.text.format.DateUtils
import android.text.format.Formatter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import unnamed.VersionRestoreButton
import unnamed.VersionSearchContent
import unnamed.searchVersions
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.zalsarel.mobile.markdown.MarkdownEditText
import unnamed.Account
import unnamed.CardKey
import unnamed.DeckCardLinks
import unnamed.Note
import unnamed.NoteInfoContent
import unnamed.NoteActionLambda
import unnamed.NoteVersion

// The note screen's small dialog pieces (NoteDetailScreenContent), written from its calls.

@Suppress("UNCHECKED_CAST")
private fun emit(composer: Composer, content: @Composable () -> Unit) {
    (content as Function2<Composer, Int, Unit>)(composer, 0)
}

private fun refocus(editor: State<Any?>) {
    (editor.value as MarkdownEditText?)?.requestFocus()
}

/** A dialog's cancel button: puts [cleared] into [state] (the dialog's flag or selection). */
internal fun dialogCancelButton(state: MutableState<Any?>, cleared: Any?): @Composable () -> Unit = {
    TextButton(onClick = { state.value = cleared }) { Text(stringResource(R.string.action_cancel)) }
}

/** A plain dialog text. */
internal fun dialogText(text: Int): @Composable () -> Unit = { Text(stringResource(text)) }

/** The discard dialog's confirm button: drops the draft and leaves edit mode (NoteEditExitAction kind 1). */
internal fun discardChangesButton(
    scope: CoroutineScope, exitEditMode: () -> Unit, dialog: MutableState<Any?>, original: MutableState<Any?>,
    component: ApplicationComponent, noteId: String, draft: MutableState<Any?>,
): @Composable () -> Unit = {
    TextButton(onClick = { NoteEditExitAction(scope, exitEditMode, dialog, original, component, noteId, draft).invoke() }) {
        Text(stringResource(R.string.image_annotation_discard))
    }
}

/** The delete dialog's confirm button: moves the note to the trash and leaves the screen. */
internal fun deleteNoteButton(
    dialog: MutableState<Any?>, note: State<Any?>, scope: CoroutineScope, component: ApplicationComponent, noteId: String,
    onClose: () -> Unit,
): @Composable () -> Unit = {
    TextButton(onClick = {
        dialog.value = false
        val current = note.value as Note?
        if (current != null) {
            scope.launch { moveNoteToTrash(component, current, noteId, onClose) }
        }
    }, modifier = Modifier.testTag("confirm-delete-note")) {
        Text(stringResource(R.string.action_move_to_trash), color = MaterialTheme.colorScheme.error)
    }
}

/** The conflict dialog's close button, disabled while a resolution runs. */
internal fun conflictCloseButton(dialog: MutableState<Any?>, resolving: State<Any?>): @Composable () -> Unit = {
    TextButton(onClick = { dialog.value = false }, enabled = !(resolving.value as Boolean)) { Text(stringResource(R.string.action_cancel)) }
}

/** A choice of the remote-missing dialog: upload the local copy again ([recreate]) or delete it; off while one runs. */
internal fun remoteMissingChoiceButton(resolve: (Any?) -> Unit, recreate: Boolean, resolving: State<Any?>): @Composable () -> Unit = {
    TextButton(onClick = { resolve(recreate) }, enabled = !(resolving.value as Boolean)) {
        Text(stringResource(if (recreate) R.string.remote_missing_recreate else R.string.remote_missing_discard))
    }
}

/** The rename dialog's text: the name field with its error. */
internal fun renameField(error: MutableState<Any?>, input: MutableState<Any?>): @Composable () -> Unit = {
    val message = error.value as String?
    OutlinedTextField(
        value = input.value as String? ?: "",
        onValueChange = { input.value = it; error.value = null },
        label = { Text(stringResource(R.string.rename_note_file_name)) },
        isError = message != null,
        supportingText = message?.let { { Text(it) } },
        singleLine = true,
    )
}

/** The rename dialog's confirm button: renames to the entered name. */
internal fun renameConfirmButton(confirmRename: (Any?) -> Unit, input: State<Any?>): @Composable () -> Unit = {
    TextButton(onClick = { confirmRename(input.value) }, enabled = !(input.value as String?).isNullOrBlank()) {
        Text(stringResource(R.string.action_rename))
    }
}

/** The rename dialog's dismiss button. */
@Suppress("UNUSED_PARAMETER")
internal fun renameDismissButton(confirmRename: (Any?) -> Unit, dialog: MutableState<Any?>, input: MutableState<Any?>): @Composable () -> Unit = {
    TextButton(onClick = renameDismiss(input, dialog)) { Text(stringResource(R.string.action_cancel)) }
}

/** Closes the rename dialog and clears its input. */
internal fun renameDismiss(input: MutableState<Any?>, dialog: MutableState<Any?>): () -> Unit = {
    dialog.value = false
    input.value = ""
}

/** Renames the note to the entered name; a refused name shows an error and keeps the dialog open. */
@Suppress("UNUSED_PARAMETER")
internal fun renameNoteAction(
    scope: CoroutineScope, input: MutableState<Any?>, error: MutableState<Any?>, component: ApplicationComponent,
    noteId: String, onClose: () -> Unit, resources: Resources, dialog: MutableState<Any?>,
): (Any?) -> Unit = { name ->
    scope.launch {
        if (component.renameNote(noteId, (name as String).trim(), false, null)) {
            dialog.value = false
            input.value = ""
        } else {
            error.value = resources.getString(R.string.note_name_invalid_characters_hint)
        }
    }
}

/** Closes the find bar and clears its query. */
internal fun closeSearchAction(
    open: MutableState<Any?>, text: MutableState<Any?>, option: MutableState<Any?>, matchIndex: MutableState<Any?>,
    editing: State<Any?>, editor: State<Any?>,
): () -> Unit = {
    open.value = false
    text.value = ""
    option.value = false
    matchIndex.value = 0
    if (editing.value as Boolean) refocus(editor)
}

/** Opens the note settings dialog. */
@Suppress("UNUSED_PARAMETER")
internal fun openSettingsAction(component: ApplicationComponent, dialog: MutableState<Any?>): () -> Unit = { dialog.value = true }

/** Clears [state] (a message or an attachment name) and gives the editor the focus back. */
internal fun clearAndRefocus(state: MutableState<Any?>, editor: State<Any?>): () -> Unit = {
    state.value = null
    refocus(editor)
}

/** Inserts the given text at the editor's selection and closes the dialog ([cleared] into [state]). */
internal fun insertIntoEditor(state: MutableState<Any?>, editor: State<Any?>, cleared: Any?): (Any?) -> Unit = { text ->
    state.value = cleared
    (editor.value as MarkdownEditText?)?.insertText(text as String)
    refocus(editor)
}

/** Closes a dialog opened from the editor, giving the editor the focus back while editing. */
internal fun closeAndRefocus(dialog: MutableState<Any?>, editing: State<Any?>, editor: State<Any?>): () -> Unit = {
    dialog.value = false
    if (editing.value as Boolean) refocus(editor)
}

/** Closes the save-as dialog unless a save runs. */
internal fun saveAsDismiss(saving: State<Any?>, dialog: MutableState<Any?>, editing: State<Any?>, editor: State<Any?>): () -> Unit = {
    if (!(saving.value as Boolean)) closeAndRefocus(dialog, editing, editor)()
}

/** The menu's rename ("rename-note"): renames the note to [name], optionally as its first heading, with the draft while editing. */
@Suppress("UNCHECKED_CAST")
internal fun renameFromMenu(
    scope: CoroutineScope, saving: MutableState<Any?>, editing: MutableState<Any?>, draft: MutableState<Any?>, name: State<Any?>,
    replaceHeading: State<Any?>, component: ApplicationComponent, noteId: String, editor: MutableState<Any?>, dialog: MutableState<Any?>,
): () -> Unit = {
    saving.value = true
    val source = if (editing.value as Boolean) draft.value as String? else null
    scope.launch {
        applyRenameResult(
            component, noteId, (name.value as String).trim(), replaceHeading.value as Boolean, source,
            editor as MutableState<MarkdownEditText?>, draft as MutableState<String?>, saving as MutableState<Boolean>,
            dialog as MutableState<Boolean>, editing as MutableState<Boolean>,
        )
    }
}

/** Moves the note to the chosen folder. */
internal fun moveNoteAction(dialog: MutableState<Any?>, scope: CoroutineScope, component: ApplicationComponent, noteId: String): (Any?) -> Unit = { folder ->
    dialog.value = false
    scope.launch { component.moveNoteToCategory(noteId, folder as String) }
}

/** The move dialog: picks one of [folders] ("" = no folder) for the note now in [current]. */
internal fun MoveNoteDialog(
    current: String, folders: List<*>, onDismiss: () -> Unit, onMove: (Any?) -> Unit, composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = emit(composer) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_cancel)) } },
        title = { Text(stringResource(R.string.action_move)) },
        text = {
            LazyColumn {
                items((listOf("") + folders.map { it as String }).distinct()) { folder ->
                    Row(Modifier.clickable(enabled = folder != current) { onMove(folder) }, verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(selected = folder == current, onClick = { if (folder != current) onMove(folder) })
                        Text(folder.ifEmpty { stringResource(R.string.note_info_category_root) })
                    }
                }
            }
        },
    )
}

/** The versions dialog while the list loads. */
internal fun VersionsLoadingDialog(title: String, onDismiss: () -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = emit(composer) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_cancel)) } },
        title = { Text(title) },
        text = { CircularProgressIndicator() },
    )
}

/** The versions dialog showing a message (a load or restore failure). */
internal fun VersionTextDialog(title: String, text: String, onDismiss: () -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = emit(composer) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_close)) } },
        title = { Text(title) },
        text = { Text(text) },
    )
}

/** The versions list; the selected version is offered for restoring only when [restorable]. */
@Suppress("UNCHECKED_CAST")
internal fun VersionsDialog(
    versions: List<NoteVersion>, restorable: Boolean, onDismiss: () -> Unit, onSelect: (Any?) -> Unit, composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = emit(composer) {
    val selected = remember(versions) { mutableStateOf<Any?>(null) }
    val query = remember(versions) { mutableStateOf("") }
    val matchIndex = remember(versions) { mutableIntStateOf(0) }
    val groups = searchVersions(versions, query.value)
    val selectedGroup = groups.firstOrNull { it.version == selected.value }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = VersionRestoreButton(selected, onSelect, restorable) as @Composable () -> Unit,
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_close)) } },
        title = NoteActionLambda(18) as @Composable () -> Unit,
        text = VersionSearchContent(versions, query, groups, query.value, query.value.isNotBlank(), selectedGroup, matchIndex, selected) as @Composable () -> Unit,
    )
}

/** The note settings dialog of the editor: the toolbar labels switch. */
@Suppress("UNUSED_PARAMETER")
internal fun NoteSettingsDialog(
    onDismiss: () -> Unit, onOptionChange: (Any?) -> Unit, remoteAvailable: Boolean, option: Boolean, composer: Composer,
) = emit(composer) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_close)) } },
        title = { Text(stringResource(R.string.note_settings_title)) },
        text = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(stringResource(R.string.settings_show_toolbar_labels))
                    Text(stringResource(R.string.settings_show_toolbar_labels_description))
                }
                Switch(checked = option, onCheckedChange = onOptionChange)
            }
        },
    )
}

/** The cancel-editing save NoteEditExitAction launches (kind 0). */
fun cancelEditingBlock(component: ApplicationComponent, localId: String, markdown: String, leaveEditMode: () -> Unit): suspend CoroutineScope.() -> Unit =
    { cancelEditingDraft(component, localId, markdown, leaveEditMode) }

/** The discard NoteEditExitAction launches (kind 1): the original text back as the note's text and draft. */
@Suppress("UNCHECKED_CAST")
fun restoreDraftBlock(component: ApplicationComponent, localId: String, restored: String, leaveEditMode: () -> Unit, draft: MutableState<*>): suspend CoroutineScope.() -> Unit =
    { restoreDraft(component, localId, restored, leaveEditMode, draft as MutableState<String>) }

/** One row of the note information dialog: a label over its value. */
fun showTitleAndSubtitle(title: String, subtitle: String, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = emit(composer) {
    Column {
        Text(title, style = MaterialTheme.typography.labelMedium)
        Text(subtitle)
    }
}

/** The note information dialog (its text is NoteInfoContent). */
internal fun NoteInfoDialog(note: Note, account: Account?, onDismiss: () -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = emit(composer) {
    val context = LocalContext.current
    val modified = DateUtils.formatDateTime(
        context, note.modifiedAtEpochSeconds * 1000L, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_YEAR,
    )
    val size = Formatter.formatShortFileSize(context, note.content.toByteArray().size.toLong())
    val words = note.content.split(Regex("\\s+")).count { it.isNotEmpty() }
    val lines = note.content.lines().size
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_close)) } },
        icon = NoteActionLambda(16) as @Composable () -> Unit,
        title = NoteActionLambda(17) as @Composable () -> Unit,
        text = NoteInfoContent(modified, size, words, note, lines, account, 1) as @Composable () -> Unit,
    )
}

/**
 * The editor's insert-link dialog (the toolbar's link tool): the first commit's InsertLinkDialog over the URL
 * ([message]) and the selected text ([detail]), the page title looked up with fetchLink; [onAction] inserts the link.
 */
@Suppress("UNUSED_PARAMETER")
internal fun MessageDialog(
    message: String, detail: String?, onDismiss: () -> Unit, onAction: (Any?) -> Unit, modifier: Modifier?, composer: Composer, changed: Int,
) = emit(composer) {
    InsertLinkDialog(message, detail ?: "", onDismiss, onAction, { url -> try { fetchLink(url).title } catch (e: java.io.IOException) { null } })
}
