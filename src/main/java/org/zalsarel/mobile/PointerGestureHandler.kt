/*
 * Turns one pointer gesture on the annotation Canvas into at most one history entry, or into live
 * zoom and pan. Screen positions are converted to image pixels through imageOrigin and the
 * combined scale.floatValue * fitScale. The pending result is held in shared state while the
 * finger moves. Draft holds a stroke or shape, and working holds a full edited copy of the shapes
 * for text moves and erasing. These are pushed to history only when the last finger lifts and are
 * cleared afterwards. Pinching instead writes scale and offset directly.
 */
package org.zalsarel.mobile

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.unit.Density
import kotlin.math.hypot

import unnamed.AnnotationHistory
import unnamed.ComposeUtils
import unnamed.DrawCommand
import unnamed.LineCommand
import unnamed.PolylineCommand
import unnamed.RoundRectCommand
import unnamed.TextCommand
import unnamed.TextEdit

/**
 * Translates the Canvas pointer stream into annotation edits. One finger draws, moves a text label or
 * erases with the current tool; two fingers cancel the pending edit and pinch-zoom and pan the image.
 */
internal class PointerGestureHandler(
    private val sizeIndex: Int,
    private val history: AnnotationHistory,
    private val color: Int,
    private val center: Offset,
    private val bitmap: ImageBitmap,
    private val offset: MutableState<Offset>,
    private val fitScale: Float,
    private val scale: MutableFloatState,
    private val tool: MutableState<AnnotationTool>,
    private val density: Density,
    private val draft: MutableState<DrawCommand?>,
    private val eraserAt: MutableState<Offset?>,
    private val working: MutableState<List<DrawCommand>?>,
    private val fitted: Size,
    private val viewport: Size,
    private val textEdit: MutableState<TextEdit?>,
) {

    // Tool ordinals: 0 and 1 draw freehand strokes, 2 and 3 two-point shapes, 4 is text, 5 erases.
    suspend operator fun AwaitPointerEventScope.invoke() {
        // Consuming the down keeps other gesture detectors from also reacting to this touch.
        val down = awaitFirstDown()
        down.consume()
        val downPosition = down.position
        val touchSlop = viewConfiguration.touchSlop
        // Screen position converted to image px.
        val start =
            (downPosition - imageOrigin(center, bitmap, offset, fitScale, scale)) /
                (scale.floatValue * fitScale)
        // The stroke width is fixed for the whole gesture from the tool's size entry at sizeIndex,
        // converted from dp to image px.
        val strokeWidth =
            dpToImagePx(density, fitScale, scale, toolSizes.getValue(tool.value)[sizeIndex])
        // Topmost text label under the finger, if any.
        val textHit: Int? =
            if (tool.value == AnnotationTool.TEXT) {
                // indexOfLast picks the last matching command, the one drawn above the others, and
                // its -1 for no hit becomes null through takeIf; the 8 dp tolerance is converted
                // to image px.
                history.current()
                    .indexOfLast {
                        it is TextCommand &&
                            ComposeUtils.hitTest(it, start, dpToImagePx(density, fitScale, scale, 8f))
                    }
                    .takeIf { it >= 0 }
            } else {
                null
            }
        // Tools 2, 3 and 4 produce nothing on down, because a line, a rectangle or a text move
        // needs a drag first.
        when (tool.value.ordinal) {
            // A freehand stroke starts with just the down point, so a tap without movement still
            // leaves a one-point stroke to commit.
            0, 1 ->
                draft.value =
                    PolylineCommand(
                        listOf(start),
                        color,
                        strokeWidth,
                        tool.value == AnnotationTool.HIGHLIGHTER,
                    )
            // The eraser acts at once on down; eraserAt keeps the screen position, while the erase
            // test uses the image point.
            5 -> {
                eraserAt.value = downPosition
                eraseAt(history, working, density, fitScale, scale, start)
            }
        }

        var pinching = false
        var changed = false
        var dragged = false
        // The loop runs until no pointer is pressed, so one invocation covers the whole gesture
        // from first down to last up.
        do {
            val event = awaitPointerEvent()
            val pressedCount = event.changes.count { it.pressed }
            // A second finger before anything was edited turns the gesture into pinch-zoom.
            if (!changed && pressedCount >= 2 && !pinching) {
                // Once changed is true, extra fingers are ignored and the first finger keeps
                // editing. Clearing here discards a stroke or erasure begun before the second
                // finger arrived.
                draft.value = null
                working.value = null
                eraserAt.value = null
                pinching = true
            }
            if (!pinching) {
                // Only the finger that started the gesture is tracked, and other pointers are
                // ignored while not pinching.
                val change = event.changes.firstOrNull { it.id == down.id }
                if (change != null) {
                    val position = change.position
                    if (change.pressed) {
                        // Dragged is sticky: once movement passes touch slop, coming back near the
                        // start still counts as a drag.
                        if (!dragged && (position - down.position).getDistance() > touchSlop) {
                            dragged = true
                        }
                        val point =
                            (position - imageOrigin(center, bitmap, offset, fitScale, scale)) /
                                (scale.floatValue * fitScale)
                        when (tool.value.ordinal) {
                            0, 1 -> {
                                val stroke = draft.value as? PolylineCommand
                                if (stroke != null) {
                                    // Points closer than 1.5 dp to the last kept point are
                                    // dropped. Example: if that is 3 image px, a 2 px step is
                                    // skipped and the next step is measured from the same kept
                                    // point.
                                    val minStep = dpToImagePx(density, fitScale, scale, 1.5f)
                                    var points = stroke.points
                                    val last = points.lastOrNull()
                                    if (last != null) {
                                        if (!(hypot(point.x - last.x, point.y - last.y) < minStep)) {
                                            points = points + point
                                        }
                                    } else {
                                        points = listOf(point)
                                    }
                                    draft.value =
                                        PolylineCommand(points, stroke.color, stroke.width, stroke.highlighter)
                                }
                                // Points are collected before slop is crossed, but the stroke
                                // counts as an edit, which blocks a later pinch, only after that.
                                if (dragged) {
                                    changed = true
                                }
                            }
                            2 ->
                                if (dragged) {
                                    // Each move replaces the draft, so the shape always spans from
                                    // the down point to the current point.
                                    draft.value = LineCommand(strokeWidth, color, start, point)
                                    changed = true
                                }
                            3 ->
                                if (dragged) {
                                    draft.value = RoundRectCommand(strokeWidth, color, start, point)
                                    changed = true
                                }
                            4 ->
                                if (dragged && textHit != null) {
                                    val text = history.current()[textHit] as TextCommand
                                    val moved = history.current().toMutableList()
                                    // The total movement since down is added to the label's
                                    // position in history, not in the last working copy, so it
                                    // does not accumulate. Example: a label at (100, 50), down at
                                    // (10, 10) and the finger now at (30, 15) give (120, 55).
                                    moved[textHit] = text.copy(position = text.position + point - start)
                                    working.value = moved
                                    changed = true
                                }
                            5 -> {
                                eraserAt.value = position
                                // EraseAt builds on working when it is set, so erasures along the
                                // path add up into one edit.
                                eraseAt(history, working, density, fitScale, scale, point)
                                if (dragged) {
                                    changed = true
                                }
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
            } else {
                val currentSize = event.calculateCentroidSize(useCurrent = true)
                val previousSize = event.calculateCentroidSize(useCurrent = false)
                // Zoom is the ratio of the fingers' spread now to its value in the previous event;
                // a zero spread leaves zoom at 1 instead of dividing by zero.
                val zoom = if (currentSize != 0f && previousSize != 0f) currentSize / previousSize else 1f
                val centroid = event.calculateCentroid(useCurrent = true)
                val pan =
                    if (centroid == Offset.Unspecified) {
                        Offset.Zero
                    } else {
                        centroid - event.calculateCentroid(useCurrent = false)
                    }
                // The scale stays between 1, the fitted size, and 6 times that.
                val newScale = (scale.floatValue * zoom).coerceIn(1f, 6f)
                val focus = event.calculateCentroid(useCurrent = false)
                // Zoom around the fingers' centroid, then pan.
                val newOffset =
                    if (focus.isSpecified) {
                        val fromCenter = focus - center
                        val fromOffset = fromCenter - offset.value
                        // This keeps the image point under the previous centroid fixed while
                        // scaling. Example: with the centroid 100 px right of center, offset 0 and
                        // scale going from 1 to 2, fromCenter and fromOffset are 100, and the new
                        // x offset is 100 - 200 = -100.
                        fromCenter - fromOffset * (newScale / scale.floatValue) + pan
                    } else {
                        offset.value + pan
                    }
                scale.floatValue = newScale
                // Keep the zoomed image covering the viewport.
                val zoomed = scale.floatValue
                // Half the zoomed image's overflow past the viewport bounds the offset on each
                // axis. Example: fitted width 1000, viewport 1000 and scale 2 give maxX 500; at
                // scale 1 it is 0, so horizontal panning is locked.
                val maxX = ((fitted.width * zoomed - viewport.width) / 2f).coerceAtLeast(0f)
                val maxY = ((fitted.height * zoomed - viewport.height) / 2f).coerceAtLeast(0f)
                offset.value =
                    Offset(newOffset.x.coerceIn(-maxX, maxX), newOffset.y.coerceIn(-maxY, maxY))
            }
            event.changes.forEach { it.consume() }
        } while (event.changes.any { it.pressed })

        // A pinch commits nothing, since its zoom and pan were already applied as the fingers
        // moved.
        if (!pinching) {
            when (tool.value.ordinal) {
                0, 1, 2, 3 -> {
                    val shape = draft.value
                    if (shape != null) {
                        // The draft is appended to a copy of the current shapes, so each drawing
                        // gesture adds exactly one undo step.
                        history.push(history.current() + shape)
                    }
                }
                4, 5 -> {
                    // Working stays null when nothing was moved or erased, so no empty undo step
                    // is pushed.
                    val edited = working.value
                    if (edited != null) {
                        history.push(edited)
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            // A text tap without dragging opens the editor for the hit label or a new one.
            if (tool.value == AnnotationTool.TEXT && !dragged) {
                // TextHit still indexes history.current() here, because a tap without a drag
                // pushes nothing.
                textEdit.value =
                    if (textHit != null) {
                        val text = history.current()[textHit] as TextCommand
                        TextEdit(textHit, text.position, text.text)
                    } else {
                        TextEdit(null, start, "")
                    }
            }
        }
        // These are cleared after every gesture, pinch or not, so no preview lingers.
        draft.value = null
        working.value = null
        eraserAt.value = null
    }

    companion object {

        /**
         * Removes every shape within 14 dp (in image px) of [point] from the working copy, started from
         * the history's current shapes.
         */
        fun eraseAt(
            history: AnnotationHistory,
            working: MutableState<List<DrawCommand>?>,
            density: Density,
            fitScale: Float,
            scale: MutableFloatState,
            point: Offset,
        ) {
            // On the first hit of a gesture working is null, so the history's current shapes are
            // the base.
            val shapes = working.value ?: history.current()
            val tolerance = dpToImagePx(density, fitScale, scale, 14f)
            val kept = shapes.filter { !ComposeUtils.hitTest(it, point, tolerance) }
            // Writing only on an actual removal keeps working null for misses, so the gesture end
            // pushes nothing.
            if (kept.size != shapes.size) {
                working.value = kept
            }
        }
    }
}
