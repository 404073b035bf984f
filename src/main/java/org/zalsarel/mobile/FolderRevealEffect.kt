package org.zalsarel.mobile

import androidx.compose.runtime.MutableState

/**
 * Calls [ApplicationComponent.createFolder] for [path]. When it returns a folder path, that folder
 * is revealed and marked as the pending selection, and the folder drawer is updated.
 */
internal suspend fun revealFolderEffect(
    component: ApplicationComponent,
    accountId: String,
    path: String,
    revealFolder: (String) -> Unit,
    folderDrawerState: androidx.compose.material3.DrawerState,
    pendingFolderSelection: MutableState<String?>,
) {
    // A null result means nothing was created, so the reveal, selection and drawer steps are all
    // skipped.
    val created = component.createFolder(accountId, path) ?: return
    revealFolder(created)
    pendingFolderSelection.value = created
    folderDrawerState.close()
}
