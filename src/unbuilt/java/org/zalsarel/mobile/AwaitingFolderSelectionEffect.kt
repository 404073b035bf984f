package org.zalsarel.mobile

import androidx.compose.runtime.State

internal fun awaitingFolderSelectionEffect(
    awaitingFolderSelection: Boolean,
    folderTree: FolderTree,
    folderScope: FolderScope,
    selectFolderScope: (FolderScope) -> Unit,
    allNotes: State<List<NoteItem>?>,
    useSubfolders: State<Boolean>,
) {
    // Waits for loaded notes, subfolders enabled and no awaited selection; an unloaded tree could
    // lack the folder and reset it.
    if (allNotes.value == null || !useSubfolders.value || awaitingFolderSelection) return
    val path = folderScope.path
    // Fall back to the root when the selected folder no longer exists.
    if (path.isNotEmpty() && folderTree.find(path) == null) {
        selectFolderScope(folderScope.copy(path = ""))
    }
}
