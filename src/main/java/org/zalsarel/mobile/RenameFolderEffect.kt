/*
 * Runs a folder rename through the component and reflects the outcome in Compose state. On success
 * it rewrites stored folder paths that sat under the old path, and on failure it sets a localized
 * message. Only the state holders passed in are changed; folderScope is read but never updated
 * here.
 */
package org.zalsarel.mobile

import android.content.res.Resources
import unnamed.AlreadyExists
import unnamed.FolderNode
import org.zalsarel.mobile.data.FolderScope
import androidx.compose.runtime.MutableState
import unnamed.RenameBlocked
import unnamed.RenamedPath
import unnamed.RetryNeeded
import unnamed.normalizeFolderPath
import unnamed.replacePathPrefix

/**
 * Renames [folder] to [name] and keeps the UI aligned with the result:
 *
 * - [RenamedPath]: re-keys [expandedFolders] and the pending selection to the new path.
 * - [AlreadyExists] / [RenameBlocked] / [RetryNeeded]: stores a failure message in
 *   [folderRenameFailure].
 */
internal suspend fun renameFolderEffect(
    component: ApplicationComponent,
    accountId: String,
    folder: FolderNode,
    name: String,
    folderScope: FolderScope,
    folderResources: Resources,
    expandedFolders: MutableState<List<String>>,
    pendingFolderSelection: MutableState<String?>,
    folderRenameFailure: MutableState<String?>,
) {
    when (val result = component.renameFolder(accountId, folder.path, name)) {
        is RenamedPath -> {
            // replacePathPrefix returning null leaves a path as it was; every other expanded path
            // is swapped for its rewritten, normalized form.
            expandedFolders.value = (expandedFolders.value.map { path ->
                val renamed = path.replacePathPrefix(folder.path, result.path)
                if (renamed != null) normalizeFolderPath(renamed) else path
            })
            // The pending selection changes only when the current scope path is rewritten by this
            // rename; otherwise it keeps its old value.
            folderScope.path.replacePathPrefix(folder.path, result.path)
                ?.let { pendingFolderSelection.value = it }
        }

        AlreadyExists -> {
            folderRenameFailure.value = folderResources.getString(R.string.folders_exists)
        }

        is RenameBlocked -> {
            // blockedNotes is passed twice: once to pick the plural form and once as the format
            // argument.
            folderRenameFailure.value = folderResources.getQuantityString(
                R.plurals.folders_rename_blocked,
                result.blockedNotes,
                result.blockedNotes,
            )
        }

        RetryNeeded -> {
            folderRenameFailure.value = folderResources.getString(R.string.folders_rename_retry)
        }
    }
}
