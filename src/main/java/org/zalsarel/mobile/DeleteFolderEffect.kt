package org.zalsarel.mobile

import unnamed.FolderNode
import org.zalsarel.mobile.data.FolderScope
import unnamed.isPathPrefix
import unnamed.parentFolderPath

/**
 * Deletes [folder]; when [folderScope] is affected by the deletion, selects a scope whose path is
 * derived from the deleted folder's path.
 */
internal suspend fun deleteFolderEffect(
    component: ApplicationComponent,
    accountId: String,
    folder: FolderNode,
    folderScope: FolderScope,
    selectFolderScope: (FolderScope) -> Unit,
) {
    component.deleteFolder(accountId, folder.path)
    // The deletion runs first; the scope is replaced only when its path passes isPathPrefix
    // against the deleted folder.
    if (folderScope.path.isPathPrefix(folder.path)) {
        selectFolderScope(
            folderScope.copy(path = folder.path.parentFolderPath('/', ""))
        )
    }
}
