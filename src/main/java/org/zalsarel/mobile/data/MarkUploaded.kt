/*
 * Marks a capture as uploaded by creating its marker file on the IO dispatcher.
 */
package org.zalsarel.mobile.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PendingCaptureStore.markUploaded(localId: String) = withContext(Dispatchers.IO) {
    // A marker that already exists counts as success; otherwise check throws.
    check(uploadedMarkerFile(localId).createNewFile() || uploadedMarkerFile(localId).exists())
}
