/*
 * Opens the given folder drawer, suspending until it reaches the open state.
 */
package org.zalsarel.mobile

import androidx.compose.material3.DrawerState

suspend fun openFolderDrawerFromDialog(folderDrawerState: DrawerState) {
    folderDrawerState.open()
}
