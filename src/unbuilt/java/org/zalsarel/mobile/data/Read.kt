package org.zalsarel.mobile.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns null for a missing file as well.
 */
internal suspend fun PendingCaptureStore.read(localId: String): ByteArray? = withContext(Dispatchers.IO) {
    // Captures that already carry an uploaded marker are not returned.
    val file = resolveFile(localId).takeIf {
        it.exists() && !uploadedMarkerFile(localId).exists()
    }
    file?.readBytes()
}
