package org.zalsarel.mobile.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PendingCaptureStore.remove(localId: String): Boolean = withContext(Dispatchers.IO) {
    val file = resolveFile(localId)
    val marker = uploadedMarkerFile(localId)
    // The marker is only deleted once the image is gone.
    check(!file.exists() || file.delete()) { "Could not remove the uploaded image" }
    // Returns the marker's deletion result, which is false when no marker existed.
    marker.delete()
}
