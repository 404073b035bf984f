/*
 * Adapters between the image annotation editor's body and its parts. `AnnotationControls` forwards
 * toolbar, tool panel, text dialog and footer calls to `ImageAnnotationEditorKt`, arguments
 * unchanged. `AnnotationPointerHandler` builds one `PointerGestureHandler` from the body's states
 * and runs it for each gesture. While doing so it unpacks offsets and sizes that arrive packed in
 * `Long` values. The two save actions launch the copy or the save of the annotated image and
 * manage the `choosingSave` and `saving` flags. The remaining extensions supply the body's
 * alignments and full-size modifier, pack a fitted image size, and wrap semantics.
 */
package org.zalsarel.mobile

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.Alignments
import unnamed.AnnotationHistory
import unnamed.ImageItem
import unnamed.PointerInputEventHandler
import unnamed.SemanticsModifiers
import unnamed.SizeModifiers
import unnamed.TextEdit

/** The annotation editor body's calls of the editor's parts (ImageAnnotationEditorKt). */
object AnnotationControls {
    /**
     * `composer` and `changed` pass straight through, so the callee's skipping sees the same
     * change bits the caller computed.
     */
    fun editorToolbar(
        canUndo: Boolean, canRedo: Boolean, canFinish: Boolean, onClose: () -> Unit, onUndo: () -> Unit, onRedo: () -> Unit,
        onDone: () -> Unit, modifier: Modifier, composer: Composer, changed: Int,
    ) = ImageAnnotationEditorKt.AnnotationToolbar(canUndo, canRedo, canFinish, onClose, onUndo, onRedo, onDone, modifier, composer, changed)

    /**
     * `sizeIndex` picks an entry from the tool's list in `toolSizes`. The three selection
     * callbacks take `Any?` and receive whatever the panel hands them.
     */
    fun toolPanel(
        tool: AnnotationTool, color: Int, sizeIndex: Int, onToolSelect: (Any?) -> Unit, onColorSelect: (Any?) -> Unit,
        onSizeSelect: (Any?) -> Unit, modifier: Modifier, composer: Composer, changed: Int,
    ) = ImageAnnotationEditorKt.AnnotationToolItem(tool, color, sizeIndex, onToolSelect, onColorSelect, onSizeSelect, modifier, composer, changed)

    /**
     * `onConfirm` is typed `(Any?) -> Unit` like the other selection callbacks here.
     */
    fun textInputDialog(entry: TextEdit, onDismiss: () -> Unit, onConfirm: (Any?) -> Unit, composer: Composer, changed: Int) =
        ImageAnnotationEditorKt.AnnotationTextDialog(entry, onDismiss, onConfirm, composer, changed)

    /**
     * `ExportAnnotatedImageAction` fits this `onSave` slot and reads its argument as the replace
     * flag.
     */
    fun saveDialog(
        canSave: Boolean, saving: Boolean, onDismiss: () -> Unit, onCopy: () -> Unit, onSave: (Any?) -> Unit, composer: Composer, changed: Int,
    ) = ImageAnnotationEditorKt.AnnotationFooter(canSave, saving, onDismiss, onCopy, onSave, composer, changed)
}

/** The canvas's pointer input: each gesture runs PointerGestureHandler (the body's values, packed sizes unpacked). */
@Suppress("UNCHECKED_CAST")
internal fun AnnotationPointerHandler(
    sizeIndex: Int, history: AnnotationHistory, color: Int, center: Long, image: ImageBitmap, offset: MutableState<Any?>,
    fitScale: Float, scale: MutableFloatState, tool: MutableState<AnnotationTool>, density: Density, draft: MutableState<Any?>,
    eraserAt: MutableState<Any?>, working: MutableState<Any?>, fitted: Long, viewport: Long, textEdit: MutableState<TextEdit?>,
): PointerInputEventHandler {
    // The `Any?` states are cast to their real types without a check. A wrong type surfaces only
    // when the handler reads or writes them. `center`, `fitted` and `viewport` arrive packed in
    // `Long` values and are unpacked once here, not on every event.
    val handler = PointerGestureHandler(
        sizeIndex, history, color, unpackOffset(center), image, offset as MutableState<Offset>, fitScale, scale, tool, density,
        draft as MutableState<unnamed.DrawCommand?>, eraserAt as MutableState<Offset?>, working as MutableState<List<unnamed.DrawCommand>?>,
        unpackSize(fitted), unpackSize(viewport), textEdit,
    )
    // `awaitEachGesture` waits for all pointers to lift between gestures, so the same handler
    // instance runs once per gesture.
    return { awaitEachGesture { with(handler) { invoke() } } }
}

/** The save choice's copy: copies the annotated image (SaveAnnotatedImageAction) and closes the choice. */
internal fun SaveAnnotatedImageAction(
    scope: CoroutineScope, choosingSave: MutableState<Boolean>, context: Context, image: ImageItem, history: AnnotationHistory,
): () -> Unit = {
    scope.launch {
        // This calls the overload taking context, image and history, and runs the function it
        // returns. `choosingSave` is cleared only after that finishes, so the choice stays open
        // while copying.
        SaveAnnotatedImageAction(context, image, history)()
        choosingSave.value = false
    }
}

/**
 * The save choice's save (the argument: replace the image, else add it after it): while [saving] is set, the annotated image
 * is saved through [save] on the main thread (SaveAnnotatedImageWithResultAction). Nothing happens without [save].
 */
internal class ExportAnnotatedImageAction(
    private val save: ((Any?, Any?, Any?) -> Unit)?, private val scope: CoroutineScope, private val saving: MutableState<Boolean>,
    private val context: Context, private val onSaved: () -> Unit, private val resources: Resources, private val image: ImageItem,
    private val history: AnnotationHistory, private val choosingSave: MutableState<Boolean>,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(replace: Any?) {
        // A non-Boolean argument throws here, before any state changes.
        val replaceImage = replace as Boolean
        // Without a save callback the call is a no-op and `saving` stays false.
        if (save == null) return
        // `saving` is set before the launch, so the footer shows the save in progress on the next
        // frame.
        saving.value = true
        // `Main.immediate` starts the work without a dispatch when already on the main thread.
        scope.launch(Dispatchers.Main.immediate) {
            // `save` is cast to `suspend (Bitmap, Boolean) -> Unit` unchecked. `choosingSave` and
            // `saving` are handed on with it.
            SaveAnnotatedImageWithResultAction(
                save as suspend (Bitmap, Boolean) -> Unit, replaceImage, context, onSaved, resources, image, history, choosingSave, saving,
            )()
        }
    }
}

/** The body's alignments: the toolbar at the top, the tool panel at the bottom. */
val Alignments.top: Alignment get() = Alignment.TopCenter
/**
 * `bottom` is the tool panel's alignment.
 */
val Alignments.bottom: Alignment get() = Alignment.BottomCenter

/**
 * `fullSize` is a fresh `fillMaxSize` modifier, not one extending another.
 */
val SizeModifiers.fullSize: Modifier get() = Modifier.fillMaxSize()

/**
 * `align` is a member of the box scope, and `with(this)` lets it be applied to any passed
 * modifier.
 */
fun BoxWithConstraintsScope.align(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }

/** The packed size of a width x height image fitted into [canvas] (packed), as the viewer fits it. */
fun UiHelpers.fitImageSize(width: Int, height: Int, canvas: Long): Long {
    // The fitted size is computed in floats from the unpacked canvas size.
    val fitted = fitSizeToBounds(width, height, unpackSize(canvas))
    // Width's float bits go in the high 32 bits and height's in the low 32. The mask stops a
    // height whose raw bits are negative as an `Int`, once sign-extended, from overwriting the
    // width half. For example, width 1.0f becomes `0x3F800000` shifted into the top half.
    return (fitted.width.toRawBits().toLong() shl 32) or (fitted.height.toRawBits().toLong() and 0xffffffffL)
}

/**
 * Forwards to `semantics` with `properties` typed `(Any?) -> Unit`.
 */
fun SemanticsModifiers.withSemantics(modifier: Modifier, mergeDescendants: Boolean, properties: (Any?) -> Unit): Modifier =
    semantics(modifier, mergeDescendants, properties)
