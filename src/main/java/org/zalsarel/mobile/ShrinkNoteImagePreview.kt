package org.zalsarel.mobile

import java.io.File
import java.util.UUID

import unnamed.ShrinkSettings
import unnamed.ShrunkImage

/** Shrinks [original] into a new preview file in the cache; the preview is deleted again when shrinking throws. */
fun ApplicationComponent.shrinkNoteImagePreview(
    original: File,
    shrinking: ShrinkSettings,
): ShrunkImage? {
    val previewsDirectory = File(application.cacheDir, "shrinking-images")
        .apply {
            mkdirs()
        }

    // A random name keeps calls that share this cache directory from writing to the same preview
    // file.
    val preview = File(previewsDirectory, "preview-${UUID.randomUUID()}")
    return try {
        ImageShrinker.shrinkImageTo(original, shrinking, preview)
            ?.let { ShrunkImage(preview, it) }
    } catch (e: Exception) {
        // On failure the preview is removed before the exception is rethrown, so no failed preview
        // stays in the cache.
        preview.delete()
        throw e
    }
}
