/*
 * Each time the image changes, cancels any zoom animation and resets scale to 1 and offset to
 * zero.
 */
package org.zalsarel.mobile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.Job
import unnamed.ImageItem

@Composable
internal fun resetZoomEffect(
    zoomAnimation: Array<Job?>,
    scale: MutableFloatState,
    offset: MutableState<Offset>,
    image: ImageItem,
) {
    LaunchedEffect(image) {
        // Cancelling first stops an animation in progress from overwriting the reset values on its
        // next frame.
        zoomAnimation[0]?.cancel()
        scale.floatValue = 1f
        offset.value = Offset.Zero
    }
}
