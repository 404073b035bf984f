/*
 * Stores captured media once: the opened stream is copied to a temporary file, which is then
 * renamed onto the target, and the target's file name is returned.
 */
package org.zalsarel.mobile.data

import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PendingCaptureStore.save(
    localId: String,
    audio: Boolean,
    open: () -> InputStream,
): String = withContext(Dispatchers.IO) {
    val target = fileFor(localId, audio)
    // An existing target is kept as is, so open is never called.
    if (target.exists()) return@withContext target.name

    check(directory.isDirectory || directory.mkdirs())
    // The media is written to a temporary file first and then moved into place.
    val temporary = File(directory, "${target.name}.tmp")
    try {
        open().use { input -> temporary.outputStream().use { output -> input.copyTo(output) } }
        require(temporary.length() > 0L) { "The captured media is empty" }
        check(temporary.renameTo(target)) { "Could not save the captured media" }
    } finally {
        // After a successful rename this delete finds nothing; after a failure it discards the
        // partial copy.
        temporary.delete()
    }
    target.name
}
