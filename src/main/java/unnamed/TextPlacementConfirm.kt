package unnamed

import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import org.zalsarel.mobile.AnnotationTool
import org.zalsarel.mobile.dpToImagePx
import org.zalsarel.mobile.toolSizes

/**
 * The text dialog's confirm: closes the dialog and adds the typed text as a label at the placement (new label), or
 * gives the edited label the new text. Blank text adds nothing and removes an edited label.
 */
class TextPlacementConfirm(
    private val editor: AnnotationHistory,
    private val placement: TextEdit,
    private val sizeIndex: Int,
    private val color: Int,
    private val selection: MutableState<TextEdit?>,
    private val density: Density,
    private val fitScale: Float,
    private val scale: FloatState,
) : (Any?) -> Unit {
    override fun invoke(typed: Any?) {
        selection.value = null
        val text = typed as String
        val shapes = editor.current()
        val index = placement.existing
        if (index == null) {
            if (text.isBlank()) return
            // The size is kept in dp and converted, so a label looks equally large on screen at any zoom.
            val size = dpToImagePx(density, fitScale, scale, toolSizes.getValue(AnnotationTool.TEXT)[sizeIndex])
            editor.push(shapes + TextCommand(text, placement.position, color, size))
        } else {
            val label = shapes.getOrNull(index) as? TextCommand ?: return
            if (label.text == text) return
            editor.push(if (text.isBlank()) shapes.filterIndexed { i, _ -> i != index } else shapes.toMutableList().also { it[index] = label.copy(text = text) })
        }
    }
}
