package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import org.zalsarel.mobile.AnnotationTool
import org.zalsarel.mobile.R

// The names the annotation editor's body (ImageAnnotationContent.kt) uses, pointed at the library and the editor's model.
typealias UiComposer = Composer
typealias AnnotationEditorState = AnnotationHistory
typealias BoxConstraintsScope = BoxWithConstraintsScope
typealias BitmapImage = ImageBitmap
typealias ImageReference = ImageItem
typealias DensityInfo = Density
typealias FloatValueState = MutableFloatState
typealias MutableValueState<T> = MutableState<T>
typealias TextPlacement = TextEdit
typealias ToolPicker = MutableMap<AnnotationTool, Int>
typealias PointerInputEventHandler = suspend PointerInputScope.() -> Unit
typealias Dialogs = AlertDialogs

object ComposerSentinels {
    @JvmField val EMPTY: Any = Composer.Empty
}

object CompositionLocals {
    @JvmField val localDensity = LocalDensity
}

object ConstraintsUtil {
    fun maxWidth(constraints: Constraints): Int = constraints.maxWidth

    fun maxHeight(constraints: Constraints): Int = constraints.maxHeight
}

object BaseModifier {
    @JvmField val instance: Modifier = Modifier
}

object ModifierExtensions {
    fun withTestTag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}

object PointerInputSupport {
    @JvmField val defaultValue: Any? = null
}

/** The canvas's pointer input, restarted when one of [keys] changes. */
@Suppress("UNUSED_PARAMETER")
fun PointerInputElement(key1: Any?, key2: Any?, keys: Array<Any?>, handler: PointerInputEventHandler, default: Int): Modifier =
    Modifier.pointerInput(*keys, block = handler)

/** Kind 1: the annotation canvas is described by the image's name. */
class ImageSemanticsBlock(private val item: ImageItem, private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        (receiver as SemanticsPropertyReceiver).contentDescription = item.name
    }
}

object CanvasComposables {
    private val canvas: @Composable (Modifier, (DrawScope) -> Unit) -> Unit = { modifier, block -> Canvas(modifier, block) }

    @Suppress("UNUSED_PARAMETER")
    fun drawCanvas(modifier: Modifier, block: (Any?) -> Unit, composer: Composer, changed: Int) =
        (canvas as ComposableLambda)(modifier, block, composer, 0)
}

/** The state toggles of the annotation editor: 0 opens the save choice (toolbar's done), 1 closes the text dialog, 2 the discard dialog. */
class StateToggle(private val state: MutableState<*>, private val kind: Byte) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind.toInt()) {
            1 -> (state as MutableState<Any?>).value = null
            else -> (state as MutableState<Boolean>).let { it.value = !it.value }
        }
    }
}

/** The tool panel's choices: kind 0 keeps the chosen colour, kind 1 the chosen size index, for the current tool. */
class PickerSetter(private val picker: ToolPicker, private val tool: MutableState<AnnotationTool>, private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        picker[tool.value] = value as Int
    }
}

/** Kind 19: the tool panel's tool choice. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun StateUpdater(state: MutableState<AnnotationTool>, kind: Byte): (Any?) -> Unit = { state.value = it as AnnotationTool }

/** Kind 3: the save choice is dismissed unless the image is being saved ([busy]). */
@Suppress("UNUSED_PARAMETER")
fun StatePairAction(busy: MutableState<Boolean>, choosingSave: MutableState<Boolean>, kind: Byte): () -> Unit = {
    if (!busy.value) choosingSave.value = false
}

/** The discard dialog's title and text. */
object DialogTexts {
    @JvmField val title: @Composable () -> Unit = { Text(stringResource(R.string.image_annotation_discard_title)) }
    @JvmField val text: @Composable () -> Unit = { Text(stringResource(R.string.image_annotation_discard_message)) }
}

private val textButton: @Composable (() -> Unit, Int) -> Unit = { onClick, label -> TextButton(onClick) { Text(stringResource(label)) } }

/** Kind 1: the discard dialog's confirm button: closes the dialog and the editor ([onClose]). */
@Suppress("UNUSED_PARAMETER")
class CallbackStateContent(private val onClose: () -> Unit, private val confirming: MutableState<Boolean>, private val kind: Byte) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val onClick = { confirming.value = false; onClose() }
        (textButton as ComposableLambda)(onClick, R.string.image_annotation_discard, composer, 0)
    }
}

/** Kind 9: the discard dialog's dismiss button: keeps editing. */
@Suppress("UNUSED_PARAMETER")
class StateContent(private val confirming: MutableState<Boolean>, private val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val onClick = { confirming.value = false }
        (textButton as ComposableLambda)(onClick, R.string.image_annotation_keep, composer, 0)
    }
}

/** A packed size as a pointer-input key (the Size it packs). */
fun PackedSize(packed: Long): Any = org.zalsarel.mobile.unpackSize(packed)
