package org.zalsarel.mobile

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The size of a [width] x [height] image fitted into [bounds] (scaled to fit, aspect kept). */
internal fun fitSizeToBounds(width: Int, height: Int, bounds: Size): Size {
    val factor = minOf(bounds.width / width, bounds.height / height)
    return Size(width * factor, height * factor)
}

/** [offset] limited so that the [fitted] image shown at [scale] covers the [viewport] where it is larger than it. */
internal fun clampImageOffset(scale: Float, fitted: Size, viewport: Size, offset: Offset): Offset {
    val maxX = maxOf(0f, (fitted.width * scale - viewport.width) / 2f)
    val maxY = maxOf(0f, (fitted.height * scale - viewport.height) / 2f)
    return Offset(offset.x.coerceIn(-maxX, maxX), offset.y.coerceIn(-maxY, maxY))
}

/**
 * Animates the image to [target] scale keeping the content under [focus] in place (animateZoomEffect); the
 * running zoom animation is cancelled and the new one stored in [zoomAnimation].
 */
internal fun animateImageZoom(
    center: Offset, zoomAnimation: Array<Job?>, scope: CoroutineScope, scale: MutableFloatState, offset: MutableState<Offset>,
    fitted: Size, viewport: Size, target: Float, focus: Offset,
) {
    zoomAnimation[0]?.cancel()
    val origin = focus - center
    val targetOffset = clampImageOffset(target, fitted, viewport, origin - (origin - offset.value) * (target / scale.floatValue))
    zoomAnimation[0] = scope.launch { animateZoomEffect(scale.floatValue, target, offset.value, targetOffset, scale, offset) }
}

/**
 * The image's taps (TransformGestureHandler): a double tap zooms in at the tapped point, or back to the fitted size when
 * zoomed in; a single tap (once the double-tap timeout has passed) shows or hides the viewer's controls.
 */
internal suspend fun PointerInputScope.imageDoubleTap(
    scale: MutableFloatState, center: Offset, zoomAnimation: Array<Job?>, scope: CoroutineScope, controlsVisible: MutableState<Boolean>,
    offset: MutableState<Offset>, fitted: Size, viewport: Size,
) = detectTapGestures(onDoubleTap = { position ->
    if (scale.floatValue > 1.01f) animateImageZoom(center, zoomAnimation, scope, scale, offset, fitted, viewport, 1f, center)
    else animateImageZoom(center, zoomAnimation, scope, scale, offset, fitted, viewport, 2f, position)
}, onTap = { controlsVisible.value = !controlsVisible.value })

/** Two floats packed in one long as the top bar's captures hold them: [x] in the high 32 bits, [y] in the low ones. */
internal fun packFloats(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

internal fun unpackOffset(packed: Long): Offset = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

internal fun unpackSize(packed: Long): Size = Size(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
