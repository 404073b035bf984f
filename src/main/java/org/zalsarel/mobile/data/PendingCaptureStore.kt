package org.zalsarel.mobile.data

import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps captured photos and audio recordings on disk under [dir], keyed by capture id,
 * and marks them once they have been uploaded.
 */
class PendingCaptureStore(
    private val dir: File,
) {

    fun fileFor(captureId: String, ext: String): File {
        // Only letters, digits and hyphens pass, so an id cannot carry a path separator or ".."
        // out of dir. Any other id throws IllegalArgumentException.
        require(captureId.matches(Regex("[a-zA-Z0-9-]+")))
        val prefix = if (ext == "m4a") "audio" else "image"
        return File(dir, "$prefix-$captureId.$ext")
    }

    suspend fun save(captureId: String, ext: String, write: (File) -> Unit): File {
        return withContext(Dispatchers.IO) {
            dir.mkdirs()
            // A retarget from .jpg to .webp must not leave both staged for the same id.
            remove(captureId)
            val target = fileFor(captureId, ext)
            // Writing to a sibling temp file keeps a half-written capture from appearing under the
            // real name.
            val tmp = File(dir, "${target.name}.tmp")
            try {
                write(tmp)
                if (!tmp.renameTo(target)) throw IOException("atomic rename failed")
            } finally {
                // After a successful rename the temp file is gone, so this only clears what a
                // failed write left behind.
                tmp.delete()
            }
            target
        }
    }

    /**
     * Searched in map order: m4a, then webp, then jpg.
     */
    fun findExistingFile(captureId: String): File? =
        MIME_EXTENSIONS.values.map { fileFor(captureId, it) }.firstOrNull { it.exists() }

    suspend fun markUploaded(captureId: String) {
        withContext(Dispatchers.IO) {
            // Best-effort: if it fails the capture simply stays unmarked.
            runCatching { uploadedMarkerFile(captureId).createNewFile() }
        }
    }

    fun findFileOrDefault(captureId: String): File =
        findExistingFile(captureId) ?: fileFor(captureId, "jpg")

    fun mimeTypeFor(captureId: String): String {
        val ext = findFileOrDefault(captureId).extension
        return MIME_EXTENSIONS.entries.firstOrNull { it.value == ext }?.key ?: "image/jpeg"
    }

    suspend fun read(captureId: String): ByteArray? = withContext(Dispatchers.IO) {
        findFileOrDefault(captureId).takeIf(File::exists)?.readBytes()
    }

    suspend fun readAudio(captureId: String): ByteArray? = withContext(Dispatchers.IO) {
        fileFor(captureId, "m4a").takeIf(File::exists)?.readBytes()
    }

    suspend fun remove(captureId: String) {
        withContext(Dispatchers.IO) {
            // The marker goes first because its name comes from the staged file. Once that file is
            // deleted, the name would fall back to the .jpg default and miss a .webp marker.
            uploadedMarkerFile(captureId).delete()
            MIME_EXTENSIONS.values.map { fileFor(captureId, it) }.forEach { it.delete() }
        }
    }

    /**
     * For example image-abc.webp.uploaded, or image-abc.jpg.uploaded when nothing is staged.
     */
    fun uploadedMarkerFile(captureId: String): File = File(dir, "${findFileOrDefault(captureId).name}.uploaded")

    private companion object {
        /** Supported MIME types and the file extensions they are stored with. */
        val MIME_EXTENSIONS = linkedMapOf("audio/mp4" to "m4a", "image/webp" to "webp", "image/jpeg" to "jpg")
    }
}
