/*
 * Opens the folder drawer the same way, suspending until it has finished opening.
 */
package org.zalsarel.mobile

import androidx.compose.material3.DrawerState

suspend fun folderDrawerOpenFromSheet(folderDrawerState: DrawerState) {
  folderDrawerState.open()
}
