package org.zalsarel.mobile

import android.content.Context

import kotlinx.coroutines.withContext
import unnamed.AnnotationHistory
import unnamed.CoroutineDispatchers
import unnamed.ImageItem

/**
 * Renders the annotated image off the calling thread and hands it, under [image]'s name, to
 * [copyImageWithFeedback].
 */
internal class SaveAnnotatedImageAction(
    private val context: Context,
    private val image: ImageItem,
    private val history: AnnotationHistory,
) {

    /**
     * Builds an [ImageItem] from the annotated bitmap and passes it to [copyImageWithFeedback].
     */
    suspend operator fun invoke() {
        // Rendering runs on the background dispatcher so drawing onto a large bitmap does not hold
        // up the calling thread.
        val annotated =
            withContext(CoroutineDispatchers.background) {
                AnnotatedBitmapTask(image, history).invoke(this)
            }
        // A new item wraps the rendered bitmap under the same name; this code leaves the source
        // image untouched.
        val annotatedImage = ImageItem(annotated, image.name, null)
        copyImageWithFeedback(context, annotatedImage)
    }
}
