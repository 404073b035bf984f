package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

// Library calls of the notes folder picker (NoteFolderPickerContent, NoteFolderPickerLabels) under
// the names its first-commit lines use; only the members called.

/** The string resource [id] in place (compiled-form callers). */
object Strings {
    private val impl: @androidx.compose.runtime.Composable (Int) -> String = { stringResource(it) }

    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun string(id: Int, composer: Composer): String = (impl as Function3<Int, Composer, Int, String>)(id, composer, 0)
}

/** The string resource [id] in place (the picker's title). */
object MutableStateFactory {
    @JvmStatic
    fun getString(id: Int, composer: Composer): String = Strings.string(id, composer)

    /** The same string under the name the image shrink panel's result row uses. */
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = Strings.string(id, composer)

    /** stringResource(id, *args) under the name the settings' saved-percent badge uses. */
    @JvmStatic
    fun stringResourceWithArgs(id: Int, args: Array<Any>, composer: Composer): String = StringResources.format(id, args, composer)
}

/** The composer's empty slot marker. */
object EmptyMarker {
    @JvmField
    val EMPTY: Any = Composer.Empty
}

/** Sets a layout node's compound key hash while it is emitted. */
object LayoutSupport {
    @JvmStatic @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun setKeyHash(hash: Int, composer: Composer, setter: Function2<*, Int, Unit>, same: Composer) {
        ComposeNodeSetter.set(setter as Function2<Any?, Int, Unit>, composer, hash)
    }
}

/** The library's path builder of a vector icon; [nodes] fills as the path is drawn. */
class PathBuilder(@Suppress("UNUSED_PARAMETER") kind: Byte) {
    private val path = androidx.compose.ui.graphics.vector.PathBuilder()

    @JvmField
    val nodes: List<PathNode> = path.nodes

    fun moveTo(x: Float, y: Float) { path.moveTo(x, y) }
    fun lineTo(x: Float, y: Float) { path.lineTo(x, y) }
    fun lineToRelative(dx: Float, dy: Float) { path.lineToRelative(dx, dy) }
    fun verticalLineTo(y: Float) { path.verticalLineTo(y) }
    fun horizontalLineToRelative(dx: Float) { path.horizontalLineToRelative(dx) }
    fun close() { path.close() }
}

/** The library's vector icon builder (size in dp, viewport, no tint). */
class ImageVectorBuilder(
    name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
    @Suppress("UNUSED_PARAMETER") tint: Long, @Suppress("UNUSED_PARAMETER") blendMode: Int, autoMirror: Boolean,
    @Suppress("UNUSED_PARAMETER") default: Int,
) {
    private val builder = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    fun build(): ImageVector = builder.build()

    companion object {
        /** Adds a path filled with [fill] (cap 0 butt, join 2 bevel, as the library's material icons). */
        @JvmStatic @Suppress("UNUSED_PARAMETER")
        fun addPath(builder: ImageVectorBuilder, nodes: List<PathNode>, fill: Color2, stroke: Any?, fillAlpha: Float, cap: Int, join: Int, miter: Float) {
            builder.builder.addPath(
                nodes, fill = SolidColor(Color(fill.value.toULong())), fillAlpha = fillAlpha,
                strokeLineCap = if (cap == 0) StrokeCap.Butt else StrokeCap.Round,
                strokeLineJoin = if (join == 2) StrokeJoin.Bevel else StrokeJoin.Miter, strokeLineMiter = miter,
            )
        }
    }
}

/** What a composable body returns. */
object UnitResult {
    @JvmField
    val INSTANCE: Unit = Unit
}

/** The layout node factory holder that the node emission checks before it starts a node. */
object ComposerHolder
