/*
 * Shows what the app does with a file shared into it. With @file:JvmMultifileClass and JvmName,
 * these functions join the other files of the MainActivityKt facade. FileShareDialog reads the
 * pending state: a SharedFile with an account id opens FileDestinationDialog, a FileShareFailed
 * opens a message with a close button, and any other state shows nothing. Both public dialogs run
 * through restartableDialog, which composes the body in a restart group and registers
 * FileShareDialogLambda as its restart. The destination dialog keeps the chosen account, the
 * new-or-existing choice and the picked note per shared file. Its confirm launches
 * attachSharedFile in a remembered coroutine scope, and ShareNotePicker lists the chosen account's
 * notes and hands the picked local id back.
 */
@file:JvmMultifileClass
@file:JvmName("MainActivityKt")

package org.zalsarel.mobile

import android.text.format.Formatter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.KProperty1
import kotlinx.coroutines.launch
import unnamed.Account
import unnamed.FileShareDialogLambda
import unnamed.FileShareFailed
import unnamed.FileShareProgress
import unnamed.NoteSummary
import unnamed.ShareConfirmLabel
import unnamed.ShareDestinationChoice
import unnamed.SharedFile

/**
 * The dialog of a file shared into the app ([pending], the component's pendingChanges): the destination dialog for a
 * copied file, which goes to one of [accounts] (first [accountId]), or the message of a failed copy.
 */
fun FileShareDialog(graph: ApplicationComponent, pending: FileShareProgress, accounts: List<Account>, accountId: String?, composer: Composer, changed: Int) =
    restartableDialog(-1607310431, fileShareDialog, graph, pending, accounts, accountId, 8, composer, changed)

/**
 * Shows [body] with the dialog's arguments in a restart group of [key], unless none changed; FileShareDialogLambda
 * [kind] restarts it.
 */
private fun restartableDialog(key: Int, body: Any, graph: ApplicationComponent, shared: Any, accounts: Any, accountId: String?, kind: Byte, composer: Composer, changed: Int) {
    // The key gives each of the two dialogs its own group, so Compose keeps their remembered state
    // apart.
    composer.startRestartGroup(key)
    // `or` does not short-circuit, so all four changed calls run on every composition. The
    // composer must see the same sequence of these calls each time. graph is compared by instance
    // and the others by equality.
    val dirty = composer.changedInstance(graph) or composer.changed(shared) or composer.changed(accounts) or composer.changed(accountId)
    // The body runs when an argument changed, when bit 1 of changed forces it, or when the
    // composer is not skipping, as on the first composition. With all three false, the group is
    // skipped.
    if (dirty || (changed and 1) != 0 || !composer.skipping) {
        (body as ComposableLambda)(graph, shared, accounts, accountId, composer, 0)
    } else {
        // Keeps the output of the last composition without running the body.
        composer.skipToGroupEnd()
    }
    // endRestartGroup returns null when nothing in the group needs a restart, and then no restart
    // lambda is registered.
    @Suppress("UNCHECKED_CAST")
    composer.endRestartGroup()?.updateScope(FileShareDialogLambda(graph, shared, accounts, accountId, kind) as (Composer, Int) -> Unit)
}

/**
 * A SharedFile with a null accountId falls through both branches, so nothing is shown.
 */
private val fileShareDialog: @Composable (ApplicationComponent, FileShareProgress, List<Account>, String?) -> Unit =
    { graph, pending, accounts, accountId ->
        if (pending is SharedFile && accountId != null) {
            // The accounts are copied into a fresh ArrayList on each composition. Because the
            // inner group compares lists by equality, an equal copy still counts as unchanged.
            FileDestinationDialog(graph, pending, ArrayList(accounts), accountId, currentComposer, 0)
        } else if (pending is FileShareFailed) {
            // One remembered action per graph serves both a dismiss and the Close button.
            val close = remember(graph) { FileShareCloseAction(graph) }
            // The text shows the failure's own message, or, when it has none, the too-large or
            // unreadable string chosen by tooLarge.
            AlertDialog(
                onDismissRequest = close,
                confirmButton = { TextButton(close, Modifier.testTag("file-share-close")) { Text(stringResource(R.string.action_close)) } },
                modifier = Modifier.testTag("file-share-failed"),
                text = {
                    Text(pending.message ?: stringResource(if (pending.tooLarge) R.string.shared_file_too_large else R.string.shared_file_unreadable))
                },
            )
        }
    }

/**
 * The destination of [shared]: the file, the account it goes to, a new note or an existing note of that account; its
 * confirm uploads the file and links it in the note (ApplicationComponent.attachSharedFile).
 */
fun FileDestinationDialog(graph: ApplicationComponent, shared: SharedFile, accounts: ArrayList<Account>, accountId: String, composer: Composer, changed: Int) =
    restartableDialog(1862466193, fileDestinationDialog, graph, shared, accounts, accountId, 7, composer, changed)

/**
 * accountId, toExistingNote and noteId are keyed to shared.id, so a new shared file resets them.
 * busy, error and choosingAccount carry over. accounts must not be empty, because the fallback
 * reads accounts.first().
 */
private val fileDestinationDialog: @Composable (ApplicationComponent, SharedFile, ArrayList<Account>, String) -> Unit =
    { graph, shared, accounts, initialAccountId ->
        val scope = rememberCoroutineScope()
        var accountId by remember(shared.id) { mutableStateOf(initialAccountId) }
        val toExistingNote = remember(shared.id) { mutableStateOf(false) }
        var noteId by remember(shared.id) { mutableStateOf<String?>(null) }
        var busy by remember { mutableStateOf(false) }
        var error by remember { mutableStateOf<String?>(null) }
        var choosingAccount by remember { mutableStateOf(false) }
        val account = accounts.firstOrNull { it.id == accountId } ?: accounts.first()
        val close = remember(graph) { FileDestinationCloseAction(graph) }
        val context = LocalContext.current
        AlertDialog(
            // The copied file stays while the upload reads it.
            onDismissRequest = { if (!busy) close() },
            confirmButton = {
                TextButton(
                    onClick = {
                        busy = true
                        error = null
                        scope.launch {
                            // Every outcome except cancellation ends with busy cleared, which
                            // enables the dialog again.
                            try {
                                // Passes null while the new-note choice is on, even if a note was
                                // picked earlier. For example, the user picks note "a" and then
                                // switches to a new note, and null is sent.
                                graph.attachSharedFile(account.id, shared, noteId.takeIf { toExistingNote.value })
                            } catch (e: CancellationException) {
                                // Rethrows cancellation, so a coroutine cancelled with the scope
                                // stops and does not show up as an error.
                                throw e
                            } catch (e: Exception) {
                                // Falls back to the exception's toString when it has no message.
                                error = e.message ?: e.toString()
                            }
                            busy = false
                        }
                    },
                    enabled = !busy && (!toExistingNote.value || noteId != null),
                    modifier = Modifier.testTag("file-share-confirm"),
                ) { ShareConfirmLabel(toExistingNote, 2).invoke(this, currentComposer, 0) }
            },
            dismissButton = { TextButton(close, enabled = !busy) { Text(stringResource(R.string.action_cancel)) } },
            modifier = Modifier.testTag("file-share-dialog"),
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The MIME label and the short size text, such as "1.2 MB" from
                    // formatShortFileSize, are handed to the file row.
                    val kind = MimeTypeLabels.labelFor(shared.attachment.mimeType)
                    FileShareDialogLambda(Icons.Outlined.Description, shared, Formatter.formatShortFileSize(context, shared.sizeBytes), kind, 9)
                        .invoke(currentComposer, 0)
                    // The account can only be changed when there is more than one account and no
                    // upload is running. With one account, the button only shows the name.
                    TextButton({ choosingAccount = true }, enabled = !busy && accounts.size > 1) {
                        Text(stringResource(R.string.shared_file_account, account.displayName), Modifier.testTag("file-share-account"))
                    }
                    // The menu is open while choosingAccount is true, and dismissing it clears the
                    // flag.
                    DropdownMenu(choosingAccount, { choosingAccount = false }) {
                        accounts.forEach {
                            DropdownMenuItem({ Text(it.displayName) }, {
                                accountId = it.id
                                // A picked note belongs to the old account, so it is cleared. The
                                // confirm then stays disabled in existing-note mode until a note
                                // of the new account is picked.
                                noteId = null
                                choosingAccount = false
                            })
                        }
                    }
                    // The segmented buttons switch toExistingNote and receive busy.
                    SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) { ShareDestinationChoice(busy, toExistingNote, 0).invoke(this, currentComposer, 0) }
                    // The picker appears only in existing-note mode and follows the currently
                    // chosen account.
                    if (toExistingNote.value) ShareNotePicker(graph, account.id, noteId) { noteId = it }
                    // Shows the last upload error until the next confirm clears it.
                    error?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("file-share-error")) }
                }
            },
        )
    }

/** The item key of the share note picker (ShareNoteKey): the note's local id. */
internal val shareNoteKey: KProperty1<NoteSummary, String> = NoteSummary::localId

/** The notes of [accountId] to pick the one the shared file is linked in. */
@Composable
fun ShareNotePicker(graph: ApplicationComponent, accountId: String, selected: String?, onSelect: (String) -> Unit) {
    // A new flow is made only when accountId changes. Until the first emission, the list is empty.
    val notes by remember(accountId) { graph.noteRepository.observeNoteList(accountId) }.collectAsStateWithLifecycle(emptyList())
    // The 240dp height cap keeps a long note list scrolling inside the dialog.
    LazyColumn(Modifier.heightIn(max = 240.dp).testTag("share-note-picker")) {
        // The rows are keyed through ShareNoteKey over the current notes rather than by position.
        @Suppress("UNCHECKED_CAST")
        items(notes.size, key = ShareNoteKey(notes) as (Int) -> Any) { index ->
            val note = notes[index]
            // The whole row is selectable. A tap reports the note's local id, and the selection is
            // shown by comparing that id with selected.
            Row(
                Modifier.fillMaxWidth().selectable(note.localId == selected) { onSelect(note.localId) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With a null onClick, the radio button only displays the state, and the row alone
                // handles clicks.
                RadioButton(note.localId == selected, null)
                Text(note.title)
            }
        }
    }
}
