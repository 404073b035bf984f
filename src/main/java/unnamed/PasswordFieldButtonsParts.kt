package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

// Pieces of the share password field's trailing buttons (unnamed.PasswordFieldButtons) that no file holds,
// written from their callers there.

/** ImageVector.Builder in its compiled argument order (tint and blend mode left to their defaults). */
class VectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    @Suppress("UNUSED_PARAMETER") tintColor: Long, @Suppress("UNUSED_PARAMETER") tintBlendMode: Int, autoMirror: Boolean,
    @Suppress("UNUSED_PARAMETER") default: Int,
) {
    private val builder = ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    fun build(): ImageVector = builder.build()

    companion object {
        /** Adds a filled path (no stroke). */
        @JvmStatic @Suppress("UNUSED_PARAMETER")
        fun addPath(builder: VectorBuilder, nodes: List<PathNode>, fill: SolidFill, stroke: Any?, fillAlpha: Float, cap: Int, join: Int, miter: Float) {
            builder.builder.addPath(nodes, fill = fill.brush, fillAlpha = fillAlpha, strokeLineMiter = miter)
        }
    }
}

/** A solid colour fill by its packed value. */
class SolidFill(color: Long) {
    val brush = SolidColor(Color(color.toULong()))
}

object IconPaths {
    @JvmStatic fun startAt(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)

    @JvmStatic fun startWithLine(x: Float, y: Float, x1: Float, y1: Float): PathBuilder = startAt(x, y).lineTo(x1, y1)

    @JvmStatic fun appendLines(path: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float) {
        path.lineTo(x1, y1).lineTo(x2, y2)
    }
}

object AutoFixIcons {
    @JvmField var autoFixHigh: ImageVector? = null
}

object IconButtons {
    @JvmField var visibilityOff: ImageVector? = null

    private val button: @Composable (ImageVector, String, () -> Unit, Modifier, Boolean, String) -> Unit =
        { icon, label, onClick, modifier, enabled, tag ->
            IconButton(onClick, modifier.testTag(tag), enabled) { Icon(icon, label) }
        }

    /** An icon button with [label] as its description; default bit 8 = no modifier, 16 = enabled. */
    @JvmStatic
    fun iconButton(icon: ImageVector, label: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, tag: String, composer: Composer, changed: Int, default: Int) =
        (button as ComposableLambda)(icon, label, onClick, modifier ?: Modifier, enabled || default and 16 != 0, tag, composer, 0)
}

/** Flips a boolean state (kind 13: the password's show/hide). */
class StateLambda(private val state: MutableState<Boolean>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
