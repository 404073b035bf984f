/*
 * Calls b on the given folder drawer state and returns once that suspending call finishes.
 */
package org.zalsarel.mobile

import androidx.compose.material3.DrawerState

suspend fun closeFolderDrawer(folderDrawerState: DrawerState) {
    folderDrawerState.b()
}
