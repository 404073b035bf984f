/*
 * Shows a folder picker dialog that browses an account's folders and returns the chosen path.
 * NoteScreens keeps three private composable lambdas, for the path row, the count summary and the
 * subfolder buttons, behind static wrappers that call them with an explicit Composer. The dialog
 * owns five states: path, missing, listing, error and retry. It passes them to
 * loadNoteFolderListing inside an effect keyed on path and retry, and to NoteFolderPickerContent
 * for display. Selecting hands back whatever path is current, but only once a listing is held.
 */
package org.zalsarel.mobile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import unnamed.Account
import unnamed.FolderListing
import unnamed.FolderSummary
import unnamed.NoteFileTypes
import unnamed.NoteFolderPickerContent
import unnamed.NoteFolderPickerLabels

/** The parts of the notes folder picker's text (NoteFolderPickerContent) that the first commit calls by name only. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object NoteScreens {
    private val pathField: @Composable (String, () -> Unit) -> Unit = { path, onUp ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            // An empty path is the top folder, which is shown as "/".
            Text(path.ifEmpty { "/" }, Modifier.weight(1f).testTag("note-folder-picker-path"))
            // The up button is disabled at the top folder, since it has no parent to move to.
            IconButton(onUp, Modifier.testTag("note-folder-picker-up"), enabled = path.isNotEmpty()) {
                // The button's content is whatever NoteFolderPickerLabels(2) renders.
                NoteFolderPickerLabels(2).invoke(currentComposer, 0)
            }
        }
    }

    /** The folder shown ([path], the top folder when empty) and the button up to its parent. */
    @JvmStatic
    fun folderPathField(path: String, onUp: () -> Unit, composer: Composer, changed: Int) =
        (pathField as ComposableLambda)(path, onUp, composer, 0)

    /**
     * The plural form is chosen by noteCount, and the same count is also a format argument after
     * the path. In English, a count of 1 picks the singular form.
     */
    private val summary: @Composable (FolderSummary) -> String = { folder ->
        pluralStringResource(R.plurals.note_folder_picker_summary, folder.noteCount, folder.path, folder.noteCount)
    }

    /** The shown folder's path and how many notes it holds. */
    @JvmStatic
    fun folderSummary(folder: FolderSummary, composer: Composer): String =
        (summary as Function3<FolderSummary, Composer, Int, String>)(folder, composer, 0)

    /**
     * Renders one button per subfolder in list order; an empty list gives an empty Column.
     */
    private val entries: @Composable (List<FolderSummary>, (FolderSummary) -> Unit) -> Unit = { folders, onOpen ->
        Column {
            for (folder in folders) {
                // The tag carries the full path so every folder's button is distinct, and the tap
                // passes the whole FolderSummary, not just its name.
                TextButton({ onOpen(folder) }, Modifier.testTag("note-folder-picker-" + folder.path)) {
                    // A null description marks the icon as decorative, since the text beside it
                    // names the folder.
                    Icon(Icons.Outlined.Folder, null)
                    // Only the last segment is shown, so "notes/work" appears as "work"; a path
                    // without '/' shows in full.
                    Text(folder.path.substringAfterLast('/'))
                }
            }
        }
    }

    /** The subfolders of the shown folder; a tap opens one. */
    @JvmStatic
    fun folderEntries(folders: List<*>, onOpen: (FolderSummary) -> Unit, composer: Composer, changed: Int) =
        (entries as ComposableLambda)(folders, onOpen, composer, 0)
}

/**
 * The notes folder picker of the account's note settings dialog: browses the account's files from
 * [startPath] (loadNoteFolderListing; a missing folder falls back to its parent) and hands the
 * folder shown to [onSelect].
 */
@Composable
internal fun NoteFolderPickerDialog(
    component: ApplicationComponent,
    account: Account,
    fileSuffix: String,
    startPath: String,
    onDismiss: () -> Unit,
    onSelect: (String) -> Unit,
) {
    // Resolved here because stringResource only works in composition, while the loader runs in the
    // effect.
    val loadFailed = stringResource(R.string.note_folder_picker_load_failed)
    // Keyless remember keeps the normalized start path for the dialog's lifetime, so a later
    // change to startPath is ignored while the dialog stays composed.
    val path = remember { mutableStateOf(NoteFileTypes.normalizePath(startPath)) }
    val missing = remember { mutableStateOf(false) }
    val listing = remember { mutableStateOf<FolderListing?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    // A counter whose only role is to be bumped, so the effect reloads even when the path is
    // unchanged.
    val retry = remember { mutableStateOf(0) }
    // A change to path or retry cancels any running load and starts a new one. The loader receives
    // path and missing as states, so if it writes path, the effect restarts for the new value.
    LaunchedEffect(path.value, retry.value) {
        loadNoteFolderListing(loadFailed, listing, error, component, account.id, fileSuffix, path, missing)
    }
    // The confirm button is enabled only while a listing is held, so no path is handed back before
    // a listing has loaded.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton({ onSelect(path.value) }, Modifier.testTag("note-folder-picker-select"), enabled = listing.value != null) {
                Text(stringResource(R.string.note_folder_picker_select))
            }
        },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.action_cancel)) } },
        title = NoteFolderPickerLabels(1) as @Composable () -> Unit,
        text = NoteFolderPickerContent(path, missing, listing, error, retry) as @Composable () -> Unit,
    )
}
