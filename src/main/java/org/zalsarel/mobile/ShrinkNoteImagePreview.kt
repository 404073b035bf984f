package org.zalsarel.mobile

import java.io.File
import java.util.UUID

import unnamed.ShrunkImage as cp2
import unnamed.ShrinkSettings as ry0

/** Shrinks [original] into a new preview file in the cache; the preview is deleted again when shrinking throws. */
fun ApplicationComponent.shrinkNoteImagePreview(
    original: File,
    shrinking: ry0,
): cp2? {
    val previewsDirectory = File(application.cacheDir, "shrinking-images")
        .apply {
            mkdirs()
        }

    // A random name keeps calls that share this cache directory from writing to the same preview
    // file.
    val preview = File(previewsDirectory, "preview-${UUID.randomUUID()}")
    return try {
        ImageShrinker.shrinkImageTo(original, shrinking, preview)
            ?.let { cp2(preview, it) }
    } catch (e: Exception) {
        // On failure the preview is removed before the exception is rethrown, so no failed preview
        // stays in the cache.
        preview.delete()
        throw e
    }
}
