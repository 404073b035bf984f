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

    /** Sets the compound key hash of the node being emitted (the image info rows). */
    @JvmStatic @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun applyCompositeKeyHash(hash: Int, composer: Composer, setter: Function2<*, Int, Unit>, same: Composer) =
        ComposeNodeSetter.set(setter as Function2<Any?, Int, Unit>, composer, hash)

    /** Runs [content] and ends the replace group it was started in (the info row's trailing content). */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun invokeContentAndEnd(changed: Int, content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, unused: Boolean) {
        content(composer, changed)
        composer.endReplaceGroup()
    }

    /** The string resource [id] read in a replace group of its own ([key]; the image info's loading line). */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun stringResourceInGroup(composer: Composer, key: Int, id: Int, same: Composer, unused: Boolean): String {
        composer.startReplaceGroup(key)
        return string(id, composer).also { composer.endReplaceGroup() }
    }
}

/** Kotlin's string functions with their default arguments (the image info's file name and type, ImageInfoDialogs). */
object StringUtils {
    @JvmStatic fun substringBefore(text: String, delimiter: Char): String = text.substringBefore(delimiter)
    @JvmStatic fun substringAfterLast(text: String, delimiter: Char, missing: String): String = text.substringAfterLast(delimiter, missing)
    @JvmStatic fun trimEnd(text: String, char: Char): String = text.trimEnd(char)
    @JvmStatic fun isBlank(text: String?): Boolean = text.isNullOrBlank()
}

object StringOps {
    @JvmStatic fun replace(text: String, old: String, new: String): String = text.replace(old, new)
}

/** The string resource [id] in place (the picker's title). */
object MutableStateFactory {
    // The annotation editor's states and strings.
    @JvmStatic fun stateOf(value: Any?): androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value)
    @JvmStatic fun string(id: Int, composer: Composer): String = Strings.string(id, composer)
    @JvmStatic fun formattedString(id: Int, args: Array<Any?>, composer: Composer): String = String.format(Strings.string(id, composer), *args)
    @JvmStatic fun formatString(id: Int, args: Array<Any?>, composer: Composer): String = formattedString(id, args, composer)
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
    @JvmField val instance: Any = Composer.Empty
    @JvmField
    val EMPTY: Any = Composer.Empty
}

/** Sets a layout node's compound key hash while it is emitted. */
object LayoutSupport {
    @JvmStatic @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun setKeyHash(hash: Int, composer: Composer, setter: Function2<*, Int, Unit>, same: Composer) {
        ComposeNodeSetter.set(setter as Function2<Any?, Int, Unit>, composer, hash)
    }

    // String concatenations of the image info's location row:
    @JvmStatic fun join3(a: String, b: String, c: String): String = a + b + c
    @JvmStatic fun join5(a: String, b: String, c: String, d: String, e: String): String = a + b + c + d + e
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
        /**
         * Adds a path filled with [fill] and/or stroked with [stroke] (a Color2 or a SolidBrush: the annotation
         * tool icons), [width] wide (cap 0 butt, 1 round; join 1 round, 2 bevel, else miter).
         */
        @JvmStatic @Suppress("UNUSED_PARAMETER")
        fun addPath(builder: ImageVectorBuilder, nodes: List<*>, fill: Any?, stroke: Any?, width: Float, cap: Int, join: Int, miter: Float) {
            builder.builder.addPath(
                nodes.map { if (it is PathNodeHolder) it.node else it as PathNode }, fill = brushOf(fill), stroke = brushOf(stroke), strokeLineWidth = width,
                strokeLineCap = if (cap == 0) StrokeCap.Butt else StrokeCap.Round,
                strokeLineJoin = if (join == 2) StrokeJoin.Bevel else if (join == 1) StrokeJoin.Round else StrokeJoin.Miter, strokeLineMiter = miter,
            )
        }

        private fun brushOf(color: Any?) = when (color) {
            is Color2 -> SolidColor(Color(color.value.toULong()))
            is SolidBrush -> SolidColor(Color(color.value.toULong()))
            else -> null
        }
    }
}

/** A solid color brush of a path (the annotation tool icons). */
class SolidBrush(@JvmField val value: Long)

/** Path nodes as the annotation tool icons build them. */
object PathClose {
    @JvmField val INSTANCE: PathNode = PathNode.Close
}

open class PathNodeHolder(@JvmField val node: PathNode)
class PathMoveTo(x: Float, y: Float) : PathNodeHolder(PathNode.MoveTo(x, y))
class PathLineTo(x: Float, y: Float) : PathNodeHolder(PathNode.LineTo(x, y))

/** What a composable body returns. */
object UnitResult {
    @JvmField
    val INSTANCE: Unit = Unit
}

/** The layout node factory holder that the node emission checks before it starts a node. */
object ComposerHolder {
    /** The same holder under the annotation editor's name. */
    @JvmField val companion: ComposerHolder = ComposerHolder
    /** The holder itself, read before a node is started (ImageInfoDialogs). */
    @JvmField val holder: ComposerHolder = ComposerHolder
}
