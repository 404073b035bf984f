package org.zalsarel.mobile

import unnamed.MutableState

/** Clears the pending folder rename target. */
internal fun clearRenamingFolderPath(renamingFolderPath: MutableState<String?>) {
    // Null marks that no folder is awaiting rename.
    renamingFolderPath.value = null
}
