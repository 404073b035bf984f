/*
 * Loads a folder listing on the IO dispatcher and publishes the result to Compose state as a
 * listing, an error message, or a missing flag with a parent path.
 */
package org.zalsarel.mobile

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import unnamed.FolderListing
import unnamed.FolderSummary
import unnamed.NoteFileTypes

internal suspend fun loadNoteFolderListing(
    loadFailed: String,
    listing: MutableState<FolderListing?>,
    error: MutableState<String?>,
    component: ApplicationComponent,
    accountId: String,
    fileSuffix: String,
    path: MutableState<String>,
    missing: MutableState<Boolean>,
) {
    // Both are cleared first so a reload never shows stale results.
    listing.value = null
    error.value = null
    try {
        val found =
            withContext(Dispatchers.IO) {
                loadNoteFolder(component = component, accountId = accountId, path = path, fileSuffix = fileSuffix)
            }
        // A null result at the root falls through to an empty listing; a missing "work/old" moves
        // the path to "work", and a missing "old" moves it to "".
        if (found == null && path.value.isNotEmpty()) {
            missing.value = true
            // The folder no longer exists: fall back to its parent
            path.value = NoteFileTypes.normalizePath(path.value).substringBeforeLast('/', "")
            return
        }
        listing.value = found ?: FolderListing(FolderSummary("", 0, 0, false), emptyList())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        error.value = e.message ?: loadFailed
    }
}
