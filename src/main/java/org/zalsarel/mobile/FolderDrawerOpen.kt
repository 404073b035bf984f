/*
 * Opens the folder drawer, suspending until its open animation finishes.
 */
package org.zalsarel.mobile

import androidx.compose.material3.DrawerState

suspend fun folderDrawerOpen(folderDrawerState: DrawerState) {
  folderDrawerState.open()
}
