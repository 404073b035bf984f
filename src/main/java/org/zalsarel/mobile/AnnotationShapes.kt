/*
 * Draws and hit-tests annotation shapes in image pixel coordinates. `drawShape` paints each of the
 * four command kinds on an Android `Canvas`. `drawShapesOnBitmap` applies a whole list to a
 * mutable copy of the image. `hitTest` reuses the drawing geometry (the same arrow segments, text
 * paint and edge-distance math), so a hit matches what is visible. Stroke shapes are hit within
 * the tolerance plus half the stroke width.
 */
package org.zalsarel.mobile

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import androidx.compose.ui.geometry.Offset
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import unnamed.ComposeUtils
import unnamed.DrawCommand
import unnamed.LineCommand
import unnamed.PolylineCommand
import unnamed.RoundRectCommand
import unnamed.TextCommand

/** Whether [point] lies within [tolerance] (image px) of [shape]'s stroke, or on its text. */
fun ComposeUtils.hitTest(shape: DrawCommand, point: Offset, tolerance: Float): Boolean = when (shape) {
    is PolylineCommand -> {
        // The stroke is centered on the path, so half its width counts toward reach. For example,
        // width 8 with tolerance 6 gives a reach of 10.
        val reach = tolerance + shape.width / 2f
        // A one-point polyline has no segments for `zipWithNext`, so it is tested as the dot it is
        // drawn as.
        if (shape.points.size == 1) {
            (shape.points[0] - point).getDistance() <= reach
        } else {
            // Each consecutive pair of points is one segment. An empty points list yields no pairs
            // and never hits.
            shape.points.zipWithNext().any { (a, b) -> segmentDistance(point, a, b) <= reach }
        }
    }
    is LineCommand -> arrowSegments(shape).any { (a, b) -> segmentDistance(point, a, b) <= tolerance + shape.width / 2f }
    is RoundRectCommand -> {
        val a = shape.start
        val b = shape.end
        // `min` and `max` normalize the corners, so a rectangle dragged in any direction works.
        // Appending `corners[0]` closes the outline into four edges, which are tested as sharp
        // corners.
        val corners = listOf(Offset(min(a.x, b.x), min(a.y, b.y)), Offset(max(a.x, b.x), min(a.y, b.y)),
            Offset(max(a.x, b.x), max(a.y, b.y)), Offset(min(a.x, b.x), max(a.y, b.y)))
        (corners + corners[0]).zipWithNext().any { (p, q) -> segmentDistance(point, p, q) <= tolerance + shape.width / 2f }
    }
    is TextCommand -> {
        // The box spans from `position.y` down by `size`, matching `drawShape`, which puts the
        // text's top at `position.y`. Its width is the measured text width.
        val width = textPaint(shape).measureText(shape.text)
        point.x >= shape.position.x - tolerance && point.x <= shape.position.x + width + tolerance &&
            point.y >= shape.position.y - tolerance && point.y <= shape.position.y + shape.size + tolerance
    }
}

/** A copy of [bitmap] at its own pixel size with [shapes] drawn on it. */
fun ComposeUtils.drawShapesOnBitmap(bitmap: Bitmap, shapes: List<DrawCommand>): Bitmap {
    // A mutable `ARGB_8888` copy is needed for `Canvas` to draw on, and the source bitmap stays
    // unchanged.
    val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
    val canvas = Canvas(result)
    shapes.forEach { drawShape(canvas, it) }
    return result
}

/** Draws [shape] on [canvas] in image pixel coordinates (the editor's canvas and the saved bitmap alike). */
fun drawShape(canvas: Canvas, shape: DrawCommand) {
    when (shape) {
        is PolylineCommand -> {
            // Every stroke shape gets a fresh paint, so the alpha set below never leaks to other
            // shapes.
            val paint = strokePaint(shape.color, shape.width)
            // The highlighter is see-through, so the image stays readable under it.
            if (shape.highlighter) paint.alpha = 0x66
            // A single point is drawn as a filled circle whose diameter is the stroke width.
            if (shape.points.size == 1) {
                paint.style = Paint.Style.FILL
                canvas.drawCircle(shape.points[0].x, shape.points[0].y, shape.width / 2f, paint)
            } else {
                val path = Path()
                // The first point starts the path and every later one extends it.
                shape.points.forEachIndexed { i, p -> if (i == 0) path.moveTo(p.x, p.y) else path.lineTo(p.x, p.y) }
                canvas.drawPath(path, paint)
            }
        }
        is LineCommand -> {
            val paint = strokePaint(shape.color, shape.width)
            // The shaft and both head strokes share one paint.
            arrowSegments(shape).forEach { (a, b) -> canvas.drawLine(a.x, a.y, b.x, b.y, paint) }
        }
        is RoundRectCommand -> {
            val a = shape.start
            val b = shape.end
            // The corner radius is twice the stroke width; for example, width 4 gives radius 8.
            val radius = shape.width * 2f
            canvas.drawRoundRect(min(a.x, b.x), min(a.y, b.y), max(a.x, b.x), max(a.y, b.y), radius, radius,
                strokePaint(shape.color, shape.width))
        }
        is TextCommand -> {
            val paint = textPaint(shape)
            // `ascent()` is negative, so subtracting it moves the baseline below `position`. For
            // example, an ascent of -28 puts the baseline 28 px under the text's top.
            canvas.drawText(shape.text, shape.position.x, shape.position.y - paint.ascent(), paint)
        }
    }
}

/**
 * Round caps and joins keep freehand strokes and arrowheads free of sharp spikes.
 */
private fun strokePaint(color: Int, width: Float) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    this.color = color
    strokeWidth = width
    style = Paint.Style.STROKE
    strokeCap = Paint.Cap.ROUND
    strokeJoin = Paint.Join.ROUND
}

/**
 * The text paint sets only color and size. The default typeface is used for both drawing and
 * measuring.
 */
private fun textPaint(shape: TextCommand) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = shape.color
    textSize = shape.size
}

/** The arrow's shaft and the two strokes of its head (at the end point). */
private fun arrowSegments(shape: LineCommand): List<Pair<Offset, Offset>> {
    // `atan2` gives the shaft's direction from start to end in radians.
    val angle = atan2(shape.end.y - shape.start.y, shape.end.x - shape.start.x)
    // The head grows with the stroke but never passes the middle of a short arrow.
    val head = min(max(shape.width * 4f, 12f), hypot(shape.end.x - shape.start.x, shape.end.y - shape.start.y) / 2f)
    // Each head stroke sits 28 degrees off the shaft.
    val spread = Math.toRadians(28.0).toFloat()
    // Subtracting the rotated vector points the head stroke back along the shaft. For example,
    // width 2 and length 20 give head = min(max(8, 12), 10) = 10.
    val left = shape.end - Offset(cos(angle - spread) * head, sin(angle - spread) * head)
    val right = shape.end - Offset(cos(angle + spread) * head, sin(angle + spread) * head)
    return listOf(shape.start to shape.end, shape.end to left, shape.end to right)
}

/** Distance from [p] to the segment [a]-[b]. */
private fun segmentDistance(p: Offset, a: Offset, b: Offset): Float {
    val d = b - a
    // A zero-length segment is treated as a point, which avoids dividing by zero.
    val lengthSquared = d.x * d.x + d.y * d.y
    if (lengthSquared == 0f) return (p - a).getDistance()
    // `t` is the projection of `p` onto the line, clamped to 0..1. Points beyond either end
    // measure to that endpoint.
    val t = (((p.x - a.x) * d.x + (p.y - a.y) * d.y) / lengthSquared).coerceIn(0f, 1f)
    return (p - (a + d * t)).getDistance()
}
