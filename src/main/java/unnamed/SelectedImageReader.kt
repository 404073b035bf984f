package unnamed

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.FileNotFoundException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.zalsarel.mobile.R

/** An image the user picked: its MIME type, its bytes and the name it is shown under. */
class SelectedImage(val mimeType: String, val bytes: ByteArray, val displayName: String)

/** Reads a picked image (a content or file URI) into memory. */
class SelectedImageReader(
    private val contentResolver: ContentResolver,
    private val resources: Resources,
) {
    suspend fun read(uri: Uri): SelectedImage = withContext(Dispatchers.IO) {
        val name = displayName(uri)
        // The resolver's type wins; a file URI has none, so the name's extension decides.
        val mime = contentResolver.getType(uri)
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.', "").lowercase(Locale.ROOT))
            ?: "application/octet-stream"
        val bytes = contentResolver.openInputStream(uri)?.use { it.readBytes() }
            ?: throw FileNotFoundException(uri.toString())
        SelectedImage(mime, bytes, name)
    }

    private fun displayName(uri: Uri): String {
        val queried = runCatching {
            contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
            }
        }.getOrNull()
        return queried?.takeIf(String::isNotBlank)
            ?: uri.lastPathSegment?.substringAfterLast('/')?.takeIf(String::isNotBlank)
            ?: resources.getString(R.string.image_viewer_image)
    }
}
