@file:Suppress("UNUSED_PARAMETER")

package unnamed

import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconToggleButtonColors
import androidx.compose.ui.Alignment as LibAlignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces

// Value types of the annotation editor's compiled-form Java (ImageAnnotationEditorKt, AnnotationToolbarContent)
// under the names it uses; only the members called.

private fun color(value: Long) = Color(value.toULong())

private fun pick(value: Long, fallback: Long) = if (value != 16L) value else fallback

/** A layout node property setter, as the emitted node code passes it on. */
@Suppress("UNCHECKED_CAST")
class NodeSetter(setter: Function2<*, *, Unit>) : Function2<Any?, Any?, Unit> by (setter as Function2<Any?, Any?, Unit>)

/** A boxed Offset from its packed bits (x in the high half). */
object Offsets {
    @JvmStatic fun box(packed: Long): Any =
        Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
}

/** A color as the compiled code holds it: the packed bits of a Color. */
class Color3(@JvmField val value: Long) {
    companion object {
        @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = color(color).copy(alpha = alpha).value.toLong()
    }
}

class ColorSpaceDef(@JvmField val space: ColorSpace)

object ColorSpaceSet {
    @JvmField val srgb = ColorSpaceDef(ColorSpaces.Srgb)
}

/** Icon button colors (container, content, disabled container, disabled content); 16 = unspecified, kept. */
class IconButtonPalette(
    @JvmField val container: Long, @JvmField val content: Long, @JvmField val disabledContainer: Long, @JvmField val disabledContent: Long,
) {
    fun withColors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long) = IconButtonPalette(
        pick(container, this.container), pick(content, this.content),
        pick(disabledContainer, this.disabledContainer), pick(disabledContent, this.disabledContent),
    )

    fun colors() = IconButtonColors(color(container), color(content), color(disabledContainer), color(disabledContent))
}

class BoxAlign(@JvmField val alignment: LibAlignment)

class RowAlignment(@JvmField val alignment: LibAlignment.Vertical)

class ClickRole(@JvmField val value: Int)

/** A linear gradient between two packed offsets (the end's y is infinite: top to bottom). */
class GradientBrush(colors: List<Any?>, stops: Any?, start: Long, end: Long) {
    @JvmField val brush: Brush = Brush.linearGradient(
        colors.map { color((it as Color3).value) }, Offsets.box(start) as Offset, Offsets.box(end) as Offset,
    )
}

/** A tool toggle's colors (container, content, disabled container/content, checked container/content; packed). */
class MaterialTextLayoutScope(
    @JvmField val containerColor: Long, @JvmField val contentColor: Long, @JvmField val disabledContainerColor: Long,
    @JvmField val disabledContentColor: Long, @JvmField val checkedContainerColor: Long, @JvmField val checkedContentColor: Long,
) {
    fun colors() = IconToggleButtonColors(
        Color(containerColor.toULong()), Color(contentColor.toULong()), Color(disabledContainerColor.toULong()),
        Color(disabledContentColor.toULong()), Color(checkedContainerColor.toULong()), Color(checkedContentColor.toULong()),
    )
}

/** The theme colors the tool panel reads (ThemeValues.Colors), under the name it uses; the toggle colors are cached on it. */
abstract class ColorScheme {
    @JvmField var primary: Long = 0L
    @JvmField var onPrimary: Long = 0L
    @JvmField var cachedToolColors: MaterialTextLayoutScope? = null
}
