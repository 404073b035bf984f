package org.zalsarel.mobile

import android.graphics.Bitmap
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** Where the image's top-left corner is on screen: centered, shifted by the pan [offset], drawn at [scale] times [fitScale]. */
fun imageOrigin(center: Offset, bitmap: ImageBitmap, offset: State<Offset>, fitScale: Float, scale: FloatState): Offset {
    val factor = scale.floatValue * fitScale
    return center + offset.value - Offset(bitmap.width * factor / 2f, bitmap.height * factor / 2f)
}

/** [dp] on screen in pixels of the image as it is drawn now. */
fun dpToImagePx(density: Density, fitScale: Float, scale: FloatState, dp: Float): Float =
    with(density) { dp.dp.toPx() } / (scale.floatValue * fitScale)

/** The same with the screen's pixel [density] (PointerGestureHandler's pointer scope is a Density and hands on its own). */
fun dpToImagePx(density: Float, fitScale: Float, scale: FloatState, dp: Float): Float = dp * density / (scale.floatValue * fitScale)

/** Stroke widths (text sizes for the text tool) in dp for each tool, by size index 0-2: the editor's toolStrokeWidths. */
@Suppress("UNCHECKED_CAST")
val toolSizes: Map<AnnotationTool, List<Float>>
    get() = ImageAnnotationEditorKt.toolStrokeWidths as Map<AnnotationTool, List<Float>>

/** The Android bitmap behind an image bitmap. */
val ImageBitmap.bitmap: Bitmap get() = asAndroidBitmap()
