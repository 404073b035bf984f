/*
 * Suspends in copyImageWithFeedback and clears the copying flag only after that call returns.
 */
package org.zalsarel.mobile

import android.content.Context
import androidx.compose.runtime.MutableState
import unnamed.ImageItem

internal suspend fun copyImageFeedbackEffect(
    context: Context,
    image: ImageItem,
    copying: MutableState<Boolean>,
) {
    copyImageWithFeedback(context, image)
    copying.value = false
}
