/*
 * Passes a bitmap, the note's rendered content and a source index to the component for saving.
 */
package org.zalsarel.mobile

import android.graphics.Bitmap

internal suspend fun saveAnnotatedBitmap(
    component: ApplicationComponent,
    localId: String,
    renderedContent: String,
    sourceIndex: Int,
    bitmap: Bitmap,
    annotated: Boolean,
) {
    component.saveAnnotatedImage(localId, renderedContent, sourceIndex, bitmap, annotated)
}
