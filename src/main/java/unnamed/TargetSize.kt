@file:JvmName("ImageSizes")

package unnamed

import android.graphics.Matrix

/** A size in pixels to scale an image to. */
class TargetSize(@JvmField val width: Int, @JvmField val height: Int)

/**
 * The size that fits [width] x [height] into [maxDimension] on its longest side, keeping the aspect
 * ratio; null when nothing needs scaling down (no limit, or the image already fits).
 */
fun targetSize(width: Int, height: Int, maxDimension: Int?): TargetSize? {
    if (maxDimension == null || maxOf(width, height) <= maxDimension) return null
    val scale = maxDimension.toDouble() / maxOf(width, height)
    return TargetSize((width * scale).toInt().coerceAtLeast(1), (height * scale).toInt().coerceAtLeast(1))
}

/** The transformation that turns pixels stored with EXIF [orientation] (1..8) upright. */
fun orientationMatrix(orientation: Int): Matrix = Matrix().apply {
    when (orientation) {
        2 -> setScale(-1f, 1f)
        3 -> setRotate(180f)
        4 -> setScale(1f, -1f)
        5 -> { setRotate(90f); postScale(-1f, 1f) }
        6 -> setRotate(90f)
        7 -> { setRotate(-90f); postScale(-1f, 1f) }
        8 -> setRotate(-90f)
    }
}
