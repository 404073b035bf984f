package org.zalsarel.mobile

import android.util.Log

import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException

import unnamed.dl2
import unnamed.ry0
import unnamed.sk0

/**
 * Downscales the picked image's bytes through temporary files in the cache.
 *
 * When shrinking gives nothing or fails, the image is kept as it is; the temporary files are
 * always deleted.
 */
fun ApplicationComponent.shrinkSelectedImage(
    selected: dl2,
    shrinking: ry0,
): dl2 {
    val workingDirectory = File(application.cacheDir, "shrinking-images")
        .apply {
            mkdirs()
        }

    // Both files share one UUID, which keeps parallel calls from touching each other's files.
    val uuid = UUID.randomUUID()
    val original = File(workingDirectory, "chosen-$uuid")
    val shrunk = File(workingDirectory, "chosen-$uuid.shrunk")

    return try {
        sk0.a0(original, selected.c)
        try {
            ImageShrinker.shrinkImageTo(original, shrinking, shrunk)
                ?.let { dl2.a(selected, it.a, sk0.X(shrunk)) }
                ?: selected
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("ZalsaRel", "Keeping the image as it is", e)
            selected
        } catch (e: OutOfMemoryError) {
            Log.w("ZalsaRel", "Keeping the image as it is", e)
            selected
        }
    } finally {
        original.delete()
        shrunk.delete()
    }
}
