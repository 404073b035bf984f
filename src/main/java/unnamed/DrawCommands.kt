package unnamed

import androidx.compose.ui.geometry.Offset

/** One annotation shape; points, widths and sizes are in image pixels, colors ARGB. */
sealed interface DrawCommand

/** A pen or highlighter stroke. */
data class PolylineCommand(val points: List<Offset>, val color: Int, val width: Float, val highlighter: Boolean) : DrawCommand

/** An arrow from [start] to [end] (the head is at [end]). */
data class LineCommand(val width: Float, val color: Int, val start: Offset, val end: Offset) : DrawCommand

/** A rectangle with rounded corners between two opposite corners. */
data class RoundRectCommand(val width: Float, val color: Int, val start: Offset, val end: Offset) : DrawCommand

/** A text label; [position] is its top-left corner, [size] the text size. */
data class TextCommand(val text: String, val position: Offset, val color: Int, val size: Float) : DrawCommand

/** The open text dialog: [existing] is the index of the edited label in the current shapes, null for a new one. */
data class TextEdit(@JvmField val existing: Int?, val position: Offset, @JvmField val text: String)
