/*
 * Reads a capture's audio bytes on the IO dispatcher, returning null when no audio file exists.
 */
package org.zalsarel.mobile.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PendingCaptureStore.readAudio(localId: String): ByteArray? = withContext(Dispatchers.IO) {
    val file = fileFor(localId, audio = true)
    if (!file.exists()) return@withContext null
    file.readBytes()
}
