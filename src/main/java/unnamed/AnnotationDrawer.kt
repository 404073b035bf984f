package unnamed

import androidx.compose.runtime.FloatState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp
import org.zalsarel.mobile.drawShape
import org.zalsarel.mobile.imageOrigin

/**
 * The annotation canvas: the image at its zoom and pan, the [annotations] and the [draft] on it (in image pixels),
 * and the eraser's ring at [eraserAt] (a screen position). [packedCenter] is the canvas center packed as the body packs it.
 */
class AnnotationDrawer(
    private val packedCenter: Long,
    private val image: ImageBitmap,
    private val fitScale: Float,
    private val annotations: List<*>,
    private val draft: State<*>,
    private val eraserAt: State<*>,
    private val offset: State<*>,
    private val scale: FloatState,
) : (DrawScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: DrawScope): Unit = with(scope) {
        val centerOffset = Offset(Float.fromBits((packedCenter shr 32).toInt()), Float.fromBits(packedCenter.toInt()))
        val origin = imageOrigin(centerOffset, image, offset as State<Offset>, fitScale, scale)
        val factor = scale.floatValue * fitScale
        withTransform({
            translate(origin.x, origin.y)
            scale(factor, factor, Offset.Zero)
        }) {
            drawImage(image)
            drawIntoCanvas { canvas ->
                annotations.forEach { if (it is DrawCommand) drawShape(canvas.nativeCanvas, it) }
                (draft.value as? DrawCommand)?.let { drawShape(canvas.nativeCanvas, it) }
            }
        }
        // The ring shows the eraser's reach (14 dp, as PointerGestureHandler.eraseAt), dark and light so it shows on any image.
        (eraserAt.value as? Offset)?.let {
            drawCircle(Color.Black, 14.dp.toPx(), it, style = Stroke(3.dp.toPx()))
            drawCircle(Color.White, 14.dp.toPx(), it, style = Stroke(1.5.dp.toPx()))
        }
        Unit
    }
}
