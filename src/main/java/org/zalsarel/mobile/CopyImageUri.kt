/*
 * Encodes the image's bitmap as PNG in a cache subdirectory and returns a FileProvider URI for the
 * file, or null if any step throws.
 */
package org.zalsarel.mobile

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import unnamed.ImageItem

internal fun copyImageUri(
    context: Context,
    image: ImageItem,
) = runCatching {
        // Wiping the directory first keeps only the newest copy on disk, so earlier URIs stop
        // resolving.
        val directory = File(context.cacheDir, "copied-images").apply { deleteRecursively(); mkdirs() }
        val file = File(directory, "image-${UUID.randomUUID()}.png")
        // A false result from compress becomes an exception through check, so the caller gets
        // null.
        FileOutputStream(file).use { output -> check(image.bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)) { "The image could not be encoded" } }
        FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    }.getOrNull()
