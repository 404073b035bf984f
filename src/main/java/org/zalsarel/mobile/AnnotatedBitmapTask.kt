package org.zalsarel.mobile

import android.graphics.Bitmap

import kotlinx.coroutines.CoroutineScope
import unnamed.AnnotationHistory
import unnamed.ComposeUtils
import unnamed.ImageItem

/**
 * Renders [image]'s bitmap with [history]'s current annotations drawn on top.
 */
internal class AnnotatedBitmapTask(
    private val image: ImageItem,
    private val history: AnnotationHistory,
) {

    operator fun invoke(scope: CoroutineScope): Bitmap {
        // Reads history.current() at call time, so edits made after this runs do not appear in the
        // returned bitmap.
        return ComposeUtils.drawShapesOnBitmap(image.bitmap, history.current())
    }
}
