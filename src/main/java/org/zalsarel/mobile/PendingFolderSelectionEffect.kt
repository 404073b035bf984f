package org.zalsarel.mobile

import androidx.compose.runtime.MutableState

internal fun pendingFolderSelectionEffect(
    folderTree: unnamed.NoteFolderTree,
    selectFolderScope: (org.zalsarel.mobile.data.FolderScope) -> Unit,
    folderScope: org.zalsarel.mobile.data.FolderScope,
    pendingFolderSelection: MutableState<String?>,
) {
    val pending = pendingFolderSelection.value ?: return
    // An empty path selects the root; otherwise wait until the folder exists in the tree.
    if (pending.isEmpty() || folderTree.find(pending) != null) {
        // Cleared before selecting so it applies once; a path not yet in the tree stays pending.
        pendingFolderSelection.value = null
        selectFolderScope(folderScope.copy(path = pending))
    }
}
