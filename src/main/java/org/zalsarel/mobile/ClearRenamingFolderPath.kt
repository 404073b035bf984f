package org.zalsarel.mobile

import androidx.compose.runtime.MutableState

/** Clears the pending folder rename target. */
internal fun clearRenamingFolderPath(renamingFolderPath: MutableState<String?>) {
    // Null marks that no folder is awaiting rename.
    renamingFolderPath.value = null
}
