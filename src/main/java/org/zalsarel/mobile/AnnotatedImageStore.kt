package org.zalsarel.mobile

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Uploads the annotated [bitmap] (PNG) beside the notes under a new name and, when [replace], points the
 * [sourceIndex]-th image of [content] (the note [localId]'s text) at it, else adds it as a new image after that one.
 */
suspend fun ApplicationComponent.saveAnnotatedImage(localId: String, content: String, sourceIndex: Int, bitmap: Bitmap, replace: Boolean) =
    saveImageVersion(localId, content, sourceIndex, R.string.image_annotation_failed, "image/png", "png", !replace) {
        withContext(Dispatchers.Default) {
            ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        }
    }
