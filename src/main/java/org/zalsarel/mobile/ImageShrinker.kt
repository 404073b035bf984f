@file:JvmName("ImageShrinkerKt")

package org.zalsarel.mobile

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ShrinkSettings

/**
 * Shrinks an image in place: the shrunk bytes are written to a `.shrunk`
 * scratch file next to the source, which then replaces the source file.
 * The scratch file is always deleted afterwards. (The body of ImageShrinker.shrinkInPlace.)
 *
 * Returns the path of the shrunk image, the source's path when shrinking yields nothing, or
 * null when neither has image info.
 */
suspend fun shrinkInPlace(file: File, shrinking: ShrinkSettings): String? = withContext(Dispatchers.IO) {
    val shrunk = File(file.parentFile, file.name + ".shrunk")
    try {
        val info = ImageShrinker.shrinkImageTo(file, shrinking, shrunk)
        val source = if (info != null) {
            // A failed rename throws, and the finally block still deletes the scratch file.
            check(shrunk.renameTo(file)) { "The image could not be saved" }
            info
        } else {
            ImageShrinker.getImageInfo(file)
        }
        source?.let { file.path }
    } finally {
        shrunk.delete()
    }
}
