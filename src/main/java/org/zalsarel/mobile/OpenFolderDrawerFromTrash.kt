/*
 * Opens the passed folder drawer state and suspends until the drawer is open.
 */
package org.zalsarel.mobile

import androidx.compose.material3.DrawerState

suspend fun openFolderDrawerFromTrash(folderDrawerState: DrawerState) {
    folderDrawerState.open()
}
