/*
 * Browses a note folder for an account, reading the path from Compose state at call time.
 */
package org.zalsarel.mobile

import androidx.compose.runtime.MutableState
import unnamed.FolderListing

internal suspend fun loadNoteFolder(
    component: ApplicationComponent,
    accountId: String,
    path: MutableState<String>,
    fileSuffix: String,
): FolderListing? = component.browseNoteFolder(accountId, path.value, fileSuffix)
