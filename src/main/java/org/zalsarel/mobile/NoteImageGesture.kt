/*
 * Handles touch on the full-screen image one gesture at a time. Once movement passes the touch
 * slop, a press is classified as a gallery swipe, which is left unhandled, a vertical dismiss
 * drag, or pinch-zoom and pan. Zoom and pan write scale and offset directly and keep the point
 * under the fingers fixed, while dismiss drags add to dismissDrag. On release, a dismiss drag
 * either slides and fades out and then calls onDismiss, or springs back. A pinch that ends below
 * scale 1 is animated back. zoomAnimation[0] holds the running zoom job and is cancelled on each
 * new press.
 */
package org.zalsarel.mobile

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ImageItem

internal suspend fun noteImageGesture(
    zoomAnimation: Array<Job?>,
    gallery: List<ImageItem>,
    center: Offset,
    viewport: Size,
    scope: CoroutineScope,
    scale: MutableFloatState,
    dismissDrag: MutableFloatState,
    offset: MutableState<Offset>,
    fitted: Size,
    closing: MutableState<Boolean>,
    appearance: Animatable<Float, AnimationVector1D>,
    onDismiss: () -> Unit,
    pointerScope: PointerInputScope,
) {
    with(pointerScope) {
        awaitEachGesture {
            // With requireUnconsumed false, the gesture starts even if another handler already
            // consumed the down event.
            val firstDown = awaitFirstDown(requireUnconsumed = false)
            // Stops a running zoom animation so it cannot overwrite scale and offset while the
            // fingers move them.
            zoomAnimation[0]?.cancel()
            // Only the first pointer is tracked, and its velocity later decides whether a dismiss
            // drag was a fling.
            val velocityTracker = VelocityTracker().also { tracker ->
                tracker.addPosition(firstDown.uptimeMillis, firstDown.position)
            }
            val touchSlop = viewConfiguration.touchSlop
            var pan = Offset.Zero
            var zoom = 1f
            var panning = false
            var dismissDragging = false
            do {
                val event = awaitPointerEvent()
                event.changes.firstOrNull { it.id == firstDown.id }?.let { change ->
                    velocityTracker.addPosition(change.uptimeMillis, change.position)
                }
                val eventZoom = event.calculateCentroidSize(useCurrent = true)
                val previousZoom = event.calculateCentroidSize(useCurrent = false)
                // This is the ratio of the current to the previous spread of the fingers. For
                // example, spreading from 100 px to 120 px gives 1.2. One pointer has spread 0, so
                // the ratio falls back to 1.
                val zoomChange = if (eventZoom != 0f && previousZoom != 0f) eventZoom / previousZoom else 1f
                val panChange = event.calculatePan()
                // Before panning starts, zoom and pan only accumulate, to test them against the
                // touch slop.
                if (!panning) {
                    zoom *= zoomChange
                    pan += panChange
                    // Turns relative zoom into pixels: a 200 px spread at zoom 1.1 gives 20 px.
                    val zoomMotion = event.calculateCentroidSize(useCurrent = false) * abs(1f - zoom)
                    if (zoomMotion > touchSlop || pan.getDistance() > touchSlop) {
                        // Horizontal single-finger swipes at normal scale are left to the gallery.
                        if (gallery.size > 1 && event.changes.size == 1 &&
                            scale.floatValue <= 1.01f &&
                            abs(pan.x) > abs(pan.y)
                        ) {
                            // Returns without consuming any change, so other handlers can still
                            // take the swipe.
                            return@awaitEachGesture
                        }
                        // The mode is decided once per gesture. Dismiss needs one finger, scale
                        // near 1 and mostly vertical motion.
                        dismissDragging = event.changes.size == 1 &&
                            scale.floatValue <= 1.01f &&
                            abs(pan.y) > abs(pan.x)
                        panning = true
                    }
                }
                if (panning) {
                    if (dismissDragging) {
                        // Raw vertical motion adds up, so the image follows the finger.
                        dismissDrag.floatValue += panChange.y
                    } else {
                        // During a pinch, scale is kept between 0.8 and 6, and values below 1 are
                        // restored on release.
                        val newScale = (scale.floatValue * zoomChange).coerceIn(0.8f, 6f)
                        val centroid = event.calculateCentroid(useCurrent = false)
                        val nextOffset = if (centroid.isSpecified) {
                            val origin = centroid - center
                            // Zooms around the previous centroid. With the origin 100 px from
                            // center, offset 0 and scale going from 1 to 2, the result is 100 -
                            // 100*2 = -100, plus the pan.
                            origin - (origin - offset.value) * (newScale / scale.floatValue) + panChange
                        } else {
                            offset.value + panChange
                        }
                        scale.floatValue = newScale
                        // Scale below 1 is passed as 1, so a shrunk image is clamped as at scale
                        // 1.
                        offset.value = clampImageOffset(scale.floatValue.coerceAtLeast(1f), fitted, viewport, nextOffset)
                    }
                    // Consuming moved changes keeps other handlers from acting on motion this
                    // gesture already owns.
                    event.changes.forEach { if (it.positionChanged()) it.consume() }
                }
            } while (event.changes.any { it.pressed })
            if (dismissDragging) {
                val velocity = velocityTracker.calculateVelocity(Velocity(Float.MAX_VALUE, Float.MAX_VALUE)).y
                // In Kotlin, && binds before ||. So the image dismisses on a fling over 600 dp/s
                // in the drag's direction, or on any drag past 12% of the viewport height. On a
                // 2000 px viewport that threshold is 240 px.
                val shouldDismiss = abs(velocity) > 600.dp.toPx() &&
                    (dismissDrag.floatValue * velocity) > 0f ||
                    abs(dismissDrag.floatValue) > viewport.height * 0.12f
                if (shouldDismiss) {
                    // The slide ends half the viewport height away, in the direction of the drag.
                    val target = sign(dismissDrag.floatValue) * (viewport.height / 2f)
                    // The closing flag keeps a second release from launching the exit again.
                    if (!closing.value) {
                        closing.value = true
                        scope.launch {
                            // Slide and fade out together, then dismiss.
                            launch {
                                animate(dismissDrag.floatValue, target, animationSpec = tween(durationMillis = 160)) { v, _ ->
                                    dismissDrag.floatValue = v
                                }
                            }
                            // onDismiss waits only for the fade. The slide runs in its own child
                            // job for the same 160 ms.
                            appearance.animateTo(0f, tween(durationMillis = 160, easing = LinearOutSlowInEasing))
                            onDismiss()
                        }
                    }
                } else {
                    scope.launch {
                        // A drag that falls short of dismissing springs back to 0.
                        animate(dismissDrag.floatValue, 0f, animationSpec = spring()) { v, _ ->
                            dismissDrag.floatValue = v
                        }
                    }
                }
            } else if (scale.floatValue < 1f) {
                // A pinch released below scale 1 is passed to animateImageZoom with 1f and center.
                animateImageZoom(center, zoomAnimation, scope, scale, offset, fitted, viewport, 1f, center)
            }
        }
    }
}
