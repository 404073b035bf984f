/*
 * Holds the open/closed state of the folder drawer's dialogs, and Show draws whichever dialogs
 * that state asks for: new folder, rename, rename failure and delete. Callers open a dialog by
 * setting creatingFolder, renamingFolderPath or deletingFolderPath. Each confirm closes its dialog
 * first and then launches a coroutine effect in the composition's scope, passing the application
 * component and the account id. The reveal and rename effects both receive pendingFolderSelection.
 * A LaunchedEffect keyed on that value and on the tree runs pendingFolderSelectionEffect again
 * whenever either of them changes.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.launch
import org.zalsarel.mobile.DeleteFolderDialog
import org.zalsarel.mobile.FolderNameField
import org.zalsarel.mobile.R
import org.zalsarel.mobile.ZalsaRelApplication
import org.zalsarel.mobile.clearDeletingFolderPath
import org.zalsarel.mobile.clearRenamingFolderPath
import org.zalsarel.mobile.core.FolderPathUtils
import org.zalsarel.mobile.data.FolderScope
import org.zalsarel.mobile.deleteFolderEffect
import org.zalsarel.mobile.pendingFolderSelectionEffect
import org.zalsarel.mobile.renameFolderEffect
import org.zalsarel.mobile.revealFolderEffect

/**
 * The folder drawer's folder management (written: the first commit's drawer host is missing): the
 * new-folder, rename (RenameFolderDialog) and delete (DeleteFolderDialog) dialogs, the rename
 * failure, and the pending selection of a created or renamed folder, run by the first commit's effects.
 */
class FolderDialogs {
    /**
     * While true, the new-folder dialog is composed; confirming, cancelling and dismissing each
     * set it back to false.
     */
    val creatingFolder = mutableStateOf(false)
    /**
     * The rename dialog shows only while this path is found in the current tree, so a path that is
     * missing from the tree shows nothing.
     */
    val renamingFolderPath = mutableStateOf<String?>(null)
    /**
     * Works like renamingFolderPath: the delete dialog needs the path to resolve in the current
     * tree.
     */
    val deletingFolderPath = mutableStateOf<String?>(null)
    /**
     * A non-null message opens the failure dialog; renameFolderEffect receives this holder, and
     * dismissing the dialog sets it back to null.
     */
    private val folderRenameFailure = mutableStateOf<String?>(null)
    /**
     * Shared by the reveal effect, the rename effect and the LaunchedEffect below; a change here
     * restarts that effect.
     */
    private val pendingFolderSelection = mutableStateOf<String?>(null)

    @Composable
    fun Show(
        account: Account,
        folderTree: NoteFolderTree,
        folderScope: FolderScope,
        onSelect: (Any?) -> Any?,
        drawerState: DrawerState,
        expandedFolders: MutableState<List<String>>,
    ) {
        val context = LocalContext.current
        // The application context must be the app's Application subclass, or this cast throws a
        // ClassCastException.
        val component = (context.applicationContext as ZalsaRelApplication).component
        val scope = rememberCoroutineScope()
        // Adapts onSelect so it takes a FolderScope, but only the scope's path is passed on.
        val selectFolderScope: (FolderScope) -> Unit = { onSelect(it.path) }
        // Because the effect is keyed on both the tree and the pending value, it runs again when a
        // new tree arrives while a selection is still pending.
        LaunchedEffect(folderTree, pendingFolderSelection.value) {
            pendingFolderSelectionEffect(folderTree, selectFolderScope, folderScope, pendingFolderSelection)
        }
        if (creatingFolder.value) {
            // Remembered without a key, and only while the dialog is composed, so closing the
            // dialog drops the typed text and reopening it starts empty.
            val path = remember { mutableStateOf("") }
            val normalized = FolderPathUtils.normalize(path.value)
            val reserved = FolderPathUtils.isInvalid(normalized)
            // ComposeContentLambda2 kind 3's message: reserved, then the normalized path, then the hint.
            val message = when {
                reserved -> stringResource(R.string.category_new_path_reserved)
                // The normalized form is shown only when normalizing changed the trimmed input; if
                // normalizing leaves it equal to the trimmed text, the hint is shown instead.
                normalized.isNotEmpty() && normalized != path.value.trim() -> stringResource(R.string.category_new_path_normalized, normalized)
                else -> stringResource(R.string.category_new_path_hint)
            }
            // The raw path.value is passed to the effect, not the normalized one. The callback
            // expands every ancestor by calling folderPath repeatedly until it returns null, and
            // distinct() drops folders that were already expanded.
            val create = {
                creatingFolder.value = false
                scope.launch {
                    revealFolderEffect(component, account.id, path.value, { created ->
                        val parents = generateSequence(FolderPathUtils.folderPath(created)) { FolderPathUtils.folderPath(it) }
                        expandedFolders.value = (expandedFolders.value + parents.map(::normalizeFolderPath)).distinct()
                    }, drawerState, pendingFolderSelection)
                }
                Unit
            }
            // This also gates the field's keyboard action, so the action and the button's enabled
            // state always agree.
            val canCreate = normalized.isNotEmpty() && !reserved
            AlertDialog(
                onDismissRequest = { creatingFolder.value = false },
                confirmButton = {
                    TextButton(create, Modifier.testTag("confirm-new-folder"), enabled = canCreate) { Text(stringResource(R.string.folders_create)) }
                },
                dismissButton = {
                    TextButton({ creatingFolder.value = false }, Modifier.testTag("cancel-new-folder")) { Text(stringResource(R.string.action_cancel)) }
                },
                title = { FolderDialogSlots(null, 0).invoke(currentComposer, 0) },
                text = {
                    Column {
                        // Typing only updates path; the validation above is recomputed from path
                        // on each recomposition.
                        FolderNameField(remember { TextFieldValue("") }, { path.value = it.text }, reserved, message, { if (canCreate) create() }, "new-folder-path")
                    }
                },
            )
        }
        renamingFolderPath.value?.let { folderTree.find(it) }?.let { folder ->
            val text = remember(folder.path) { mutableStateOf(folder.name) }
            val name = FolderPathUtils.normalize(text.value)
            // Blank names and names containing a slash or a backslash count as empty, which forces
            // isReserved and isExisting to false, so only one error applies at a time.
            val isEmptyName = text.value.isBlank() || '/' in text.value || '\\' in text.value
            val isReserved = !isEmptyName && FolderPathUtils.isInvalid(name)
            // Uses the parent's children as siblings, or the top-level folders when folderPath
            // returns null or the parent is not in the tree.
            val siblings = FolderPathUtils.folderPath(folder.path)?.let { folderTree.find(it)?.children } ?: folderTree.folders
            // The identity check leaves the folder itself out, and the normalized name is
            // compared, so renaming "work" to " work " is not reported as existing.
            val isExisting = !isEmptyName && siblings.any { it !== folder && (it as FolderNode).name == name }
            // An unchanged name also keeps the button disabled: for folder "notes", typing "notes"
            // leaves confirmed false.
            val confirmed = !isEmptyName && !isReserved && !isExisting && name != folder.name
            // Clears the rename path before launching, so the dialog closes at once whatever the
            // effect's outcome.
            val rename = { newName: Any? ->
                clearRenamingFolderPath(renamingFolderPath)
                scope.launch {
                    renameFolderEffect(component, account.id, folder, newName as String, folderScope, context.resources,
                        expandedFolders, pendingFolderSelection, folderRenameFailure)
                }
                Unit
            }
            AlertDialog(
                onDismissRequest = { clearRenamingFolderPath(renamingFolderPath) },
                confirmButton = {
                    TextButton({ rename(name) }, Modifier.testTag("confirm-rename-folder"), enabled = confirmed) { Text(stringResource(R.string.action_rename)) }
                },
                dismissButton = {
                    TextButton({ clearRenamingFolderPath(renamingFolderPath) }, Modifier.testTag("cancel-rename-folder")) { Text(stringResource(R.string.action_cancel)) }
                },
                title = { FolderDialogSlots(null, 23).invoke(currentComposer, 0) },
                text = {
                    Column {
                        FolderDialogSlots(null, 27).invoke(currentComposer, 0)
                        // Receives confirmed and rename, so the dialog content can submit with the
                        // same checks as the confirm button.
                        RenameFolderDialog(text, isEmptyName, isReserved, isExisting, name, folder.totalNoteCount, confirmed, rename)
                            .invoke(currentComposer, 0)
                    }
                },
            )
        }
        // Shown on its own, after the rename dialog has already closed.
        folderRenameFailure.value?.let { failure ->
            AlertDialog(
                onDismissRequest = { folderRenameFailure.value = null },
                confirmButton = { FolderDialogSlots({ folderRenameFailure.value = null }, 25).invoke(currentComposer, 0) },
                title = { Text(stringResource(R.string.folders_rename_failed)) },
                text = { Text(failure) },
            )
        }
        // Confirming clears the path and launches deleteFolderEffect with selectFolderScope;
        // cancelling only clears the path.
        deletingFolderPath.value?.let { folderTree.find(it) }?.let { folder ->
            DeleteFolderDialog(folder, folder.totalNoteCount, folder.children.size, folder.name, {
                clearDeletingFolderPath(deletingFolderPath)
                scope.launch { deleteFolderEffect(component, account.id, folder, folderScope, selectFolderScope) }
            }, { clearDeletingFolderPath(deletingFolderPath) })
        }
    }
}
