package org.zalsarel.mobile

import androidx.compose.runtime.MutableState

/** Clears the pending folder deletion target. */
internal fun clearDeletingFolderPath(deletingFolderPath: MutableState<String?>) {
    // Null marks that no folder is awaiting deletion.
    deletingFolderPath.value = null
}
