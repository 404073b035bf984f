/*
 * Saves captured media for a local id and returns the stored file name. An existing file for the
 * id is reused as it is. Otherwise the MIME type picks an extension, and the stream is copied to a
 * temporary file, checked to be non-empty and then renamed into place.
 */
package org.zalsarel.mobile.data

import java.io.File
import java.io.InputStream
import java.util.Locale

private class SaveBlock(
  private val store: PendingCaptureStore,
  private val localId: String,
  private val mimeType: String,
  private val open: () -> InputStream,
) : suspend () -> String {
  override suspend fun invoke(): String = store.findExistingFile(localId)
    ?.name
    ?: PendingCaptureStore.mimeExtensions[mimeType.lowercase(Locale.ROOT)].let { extension ->
      if (extension == null) {
        throw IllegalArgumentException("Unsupported captured media type")
      } else {
        val targetFile = store.fileFor(localId, extension)
        check(store.dir.isDirectory || store.dir.mkdirs())
        // Written to a temporary file first so a partial capture never takes the target name.
        val temporaryFile = File(store.dir, "${targetFile.name}.tmp")

        try {
          open().use { inputStream ->
            temporaryFile.outputStream().use { outputStream -> inputStream.copyTo(outputStream) }
          }

          require(temporaryFile.length() > 0L) { "The captured media is empty" }
          check(temporaryFile.renameTo(targetFile)) { "Could not save the captured media" }
          targetFile.name
        } finally {
          // Also runs after a successful rename, when the temporary file no longer exists, so
          // delete just returns false.
          temporaryFile.delete()
        }
      }
    }
}
