/*
 * Renders an image annotation editor inside box constraints. The bitmap is fitted to the available
 * size and drawn on a canvas that has a pointer handler and a drawer. A top toolbar, a bottom tool
 * panel and up to three conditional dialogs are laid over the canvas. Callbacks and draw blocks
 * are cached with rememberedValue and rebuilt only when the composer reports a change in the
 * inputs they capture; the order of the rememberedValue calls must stay fixed, because each call
 * reads the next slot. The MutableValueState fields are shared by these callbacks; for example,
 * the close request sets toolbarVisible, and that state shows the discard confirmation dialog.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package org.zalsarel.mobile

import android.content.Context
import android.content.res.Resources
import unnamed.PointerInputEventHandler
import unnamed.Alignments
import unnamed.AnnotationDrawer
import unnamed.AnnotationEditorState
import unnamed.BaseModifier
import unnamed.BitmapImage
import unnamed.BoxConstraintsScope
import unnamed.CallbackStateContent
import unnamed.CanvasComposables
import unnamed.ComposableLambdas
import unnamed.ComposerSentinels
import unnamed.CompositionLocals
import unnamed.ConstraintsUtil
import unnamed.DensityInfo
import unnamed.DialogTexts
import unnamed.Dialogs
import unnamed.FloatValueState
import unnamed.ImageItem
import unnamed.ImageReference
import unnamed.ImageSemanticsBlock
import unnamed.ModifierExtensions
import unnamed.MutableValueState
import unnamed.PackedSize
import unnamed.PickerSetter
import unnamed.PointerInputElement
import unnamed.PointerInputSupport
import unnamed.SemanticsModifiers
import unnamed.SizeModifiers
import unnamed.StateContent
import unnamed.StatePairAction
import unnamed.StateToggle
import unnamed.StateUpdater
import unnamed.TextPlacement
import unnamed.TextPlacementConfirm
import unnamed.ToolPicker
import unnamed.UiComposer
import kotlinx.coroutines.CoroutineScope

/**
 * Holds as fields everything the editor body needs, so invoke takes only the box scope, the
 * composer and the change flags.
 */
internal class ImageAnnotationContent(
    @JvmField val image: BitmapImage,
    @JvmField val item: ImageReference,
    @JvmField val brushSize: Int,
    @JvmField val brushIndex: Int,
    @JvmField val editorState: AnnotationEditorState,
    @JvmField val annotations: List<Any?>,
    @JvmField val onUpdate: () -> Unit,
    @JvmField val extraContent: ((Any?, Any?, Any?) -> Unit)?,
    @JvmField val scope: CoroutineScope,
    @JvmField val context: Context,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val resources: Resources,
    @JvmField val toolState: MutableValueState<AnnotationTool>,
    @JvmField val strokeState: MutableValueState<Any?>,
    @JvmField val scale: FloatValueState,
    @JvmField val colorState: MutableValueState<Any?>,
    @JvmField val sizeState: MutableValueState<Any?>,
    @JvmField val undoState: MutableValueState<Any?>,
    @JvmField val selectionState: MutableValueState<TextPlacement?>,
    @JvmField val toolbarVisible: MutableValueState<Boolean>,
    @JvmField val panelVisible: MutableValueState<Boolean>,
    @JvmField val colorPicker: ToolPicker,
    @JvmField val sizePicker: ToolPicker,
    @JvmField val flag: MutableValueState<Boolean>,
) : (BoxConstraintsScope, UiComposer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(boxScope: BoxConstraintsScope, composer: UiComposer, changed: Int) {
        var flags = changed
        val constraints = boxScope.constraints
        // If the caller gave no change information for boxScope (masked bits are zero), the
        // composer is asked: 4 means changed and 2 means unchanged.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(boxScope)) 4 else 2
        }
        // The body runs unless flags masked with 0x13 equal 18 while the composer is skipping; in
        // that case the else branch skips the whole group.
        if ((flags and 0x13) != 18 || !composer.skipping) {
            val density = composer.consume(CompositionLocals.localDensity) as DensityInfo
            val maxWidth = ConstraintsUtil.maxWidth(constraints).toFloat()
            val maxHeight = ConstraintsUtil.maxHeight(constraints).toFloat()
            // Sizes and offsets are two float bit patterns packed in one Long (x high, y low)
            val canvasSize = (maxWidth.toRawBits().toLong() shl 32) or (maxHeight.toRawBits().toLong() and 0xffffffffL)
            // The center is half of each packed dimension; for example, a 1080 by 1920 canvas
            // gives (540, 960), which is packed again in the same layout.
            val centerX = Float.fromBits((canvasSize shr 32).toInt()) / 2.0f
            val centerY = Float.fromBits((canvasSize and 0xffffffffL).toInt()) / 2.0f
            val center = (centerX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)
            val image = this.image
            val bitmapWidth = (image as BitmapImage).bitmap.width
            val bitmap = image.bitmap
            // fittedSize is packed like canvasSize, and only its high half, the width, is read
            // below.
            val fittedSize = UiHelpers.fitImageSize(bitmapWidth, bitmap.height, canvasSize)
            // The scale is the ratio of fitted width to real width; for example, a 2000 px wide
            // bitmap fitted to 1000 gives 0.5. A zero width would make the float division yield
            // infinity or NaN, so 1 is used instead.
            val fitScale = if (bitmap.width > 0) {
                Float.fromBits((fittedSize shr 32).toInt()) / bitmap.width
            } else {
                1.0f
            }
            val fillModifier = SizeModifiers.fullSize
            val item = this.item
            val itemChanged = composer.changedInstance(item)
            var semanticsBlock = composer.rememberedValue()
            val empty = ComposerSentinels.EMPTY
            // The semantics block is cached per item instance and rebuilt only when a different
            // item arrives.
            if (itemChanged || semanticsBlock === empty) {
                semanticsBlock = ImageSemanticsBlock(item, 1.toByte())
                composer.updateRememberedValue(semanticsBlock)
            }
            val baseModifier = SemanticsModifiers.withSemantics(fillModifier, false, semanticsBlock as (Any?) -> Unit)
            // These keys go to the pointer input element together with the handler; both sizes are
            // boxed as PackedSize, and the current tool is read from toolState at this point.
            val keys = arrayOfNulls<Any>(5)
            keys[0] = PackedSize(canvasSize)
            keys[1] = PackedSize(fittedSize)
            val toolState = this.toolState
            keys[2] = toolState.value
            val brushSize = this.brushSize
            keys[3] = brushSize
            val brushIndex = this.brushIndex
            keys[4] = brushIndex
            // The non-short-circuit or makes every changed() call run each time, so each
            // comparison keeps its own slot; with || a true result would skip the later calls and
            // shift the slots.
            val inputChanged = composer.changed(center) or composer.changedInstance(image) or composer.changed(fitScale) or
                composer.changed(density) or composer.changed(brushIndex)
            val editor = this.editorState
            val handlerChanged = inputChanged or composer.changedInstance(editor) or composer.changed(brushSize) or
                composer.changed(fittedSize) or composer.changed(canvasSize)
            var handler = composer.rememberedValue()
            if (handlerChanged || handler === empty) {
                // The handler is rebuilt when any value compared above changes, or on first
                // composition.
                handler = AnnotationPointerHandler(
                    brushIndex, editor, brushSize, center, image, strokeState, fitScale, scale, toolState, density,
                    colorState, sizeState, undoState, fittedSize, canvasSize, selectionState
                )
                composer.updateRememberedValue(handler)
            }
            val pointerHandler = handler as PointerInputEventHandler
            val pointerDefaults = PointerInputSupport.defaultValue
            val canvasModifier = ModifierExtensions.withTestTag(
                baseModifier.then(PointerInputElement(null, null, keys, pointerHandler, 3)),
                "image-annotation-canvas"
            )
            // changedInstance compares by identity, so an annotations list that is changed in
            // place does not rebuild the draw block; a new list instance does.
            val drawChanged = composer.changed(center) or composer.changedInstance(image) or composer.changed(fitScale) or
                composer.changedInstance(annotations)
            var drawBlock = composer.rememberedValue()
            if (drawChanged || drawBlock === empty) {
                drawBlock = AnnotationDrawer(center, image, fitScale, annotations, colorState, sizeState, strokeState, scale)
                composer.updateRememberedValue(drawBlock)
            }
            CanvasComposables.drawCanvas(canvasModifier, drawBlock as (Any?) -> Unit, composer, 0)
            // The toolbar's enable states come straight from the editor's undo stack, redo stack
            // and annotation collection.
            val canUndo = !editor.undoStack.isEmpty()
            val canRedo = !editor.redoStack.isEmpty()
            val hasAnnotations = !editor.annotations().isEmpty()
            val closeChanged = composer.changedInstance(editor) or composer.changed(onUpdate)
            var onClose = composer.rememberedValue()
            val toolbarVisible = this.toolbarVisible
            if (closeChanged || onClose === empty) {
                // Closing with undo history pending sets toolbarVisible, which shows the discard
                // confirmation dialog further down; with an empty undo stack, onUpdate is called
                // at once.
                val requestClose: () -> Unit = {
                    if (!editor.undoStack.isEmpty()) {
                        toolbarVisible.value = true
                    } else {
                        onUpdate()
                    }
                }
                onClose = requestClose
                composer.updateRememberedValue(onClose)
            }
            var onUndo = composer.rememberedValue()
            if (composer.changedInstance(editor) || onUndo === empty) {
                // Bound references to the editor's undo and redo are rebuilt whenever the editor
                // instance changes.
                onUndo = editor::undo
                composer.updateRememberedValue(onUndo)
            }
            var onRedo = composer.rememberedValue()
            if (composer.changedInstance(editor) || onRedo === empty) {
                onRedo = editor::redo
                composer.updateRememberedValue(onRedo)
            }
            var openPanel = composer.rememberedValue()
            val panelVisible = this.panelVisible
            // Created only on first composition: no key is compared, so the toggle keeps the
            // panelVisible state it captured then.
            if (openPanel === empty) {
                openPanel = StateToggle(panelVisible, 0.toByte())
                composer.updateRememberedValue(openPanel)
            }
            val topAlignment = Alignments.top
            val modifierBase = BaseModifier.instance
            // The toolbar is aligned to the top of the box, and the tool panel below is aligned to
            // the bottom.
            AnnotationControls.editorToolbar(
                canUndo, canRedo, hasAnnotations, onClose as () -> Unit, onUndo as () -> Unit, onRedo as () -> Unit,
                openPanel as () -> Unit, boxScope.align(modifierBase, topAlignment), composer, 1572864
            )
            val currentTool = toolState.value
            var onToolSelected = composer.rememberedValue()
            // The tool, color and size setters are also created only once; they capture toolState
            // and the two pickers.
            if (onToolSelected === empty) {
                onToolSelected = StateUpdater(toolState, 19.toByte())
                composer.updateRememberedValue(onToolSelected)
            }
            var onColorSelected = composer.rememberedValue()
            if (onColorSelected === empty) {
                onColorSelected = PickerSetter(colorPicker, toolState, 0.toByte())
                composer.updateRememberedValue(onColorSelected)
            }
            var onSizeSelected = composer.rememberedValue()
            if (onSizeSelected === empty) {
                onSizeSelected = PickerSetter(sizePicker, toolState, 1.toByte())
                composer.updateRememberedValue(onSizeSelected)
            }
            AnnotationControls.toolPanel(
                currentTool, brushSize, brushIndex, onToolSelected as (Any?) -> Unit, onColorSelected as (Any?) -> Unit,
                onSizeSelected as (Any?) -> Unit, boxScope.align(modifierBase, Alignments.bottom), composer, 224256
            )
            val selectionState = this.selectionState
            val placement = selectionState.value
            // Numeric arguments are the composer's group keys
            if (placement == null) {
                // Both branches open a group under their own key, and this empty group keeps the
                // slot table shape consistent when no placement is pending.
                composer.startReplaceGroup(511237969)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(511237970)
                var dismissText = composer.rememberedValue()
                if (dismissText === empty) {
                    dismissText = StateToggle(selectionState, 1.toByte())
                    composer.updateRememberedValue(dismissText)
                }
                // The confirm action is rebuilt when the editor, the placement or any other
                // captured value changes.
                val textChanged = composer.changedInstance(editor) or composer.changed(placement) or composer.changed(density) or
                    composer.changed(fitScale) or composer.changed(brushIndex) or composer.changed(brushSize)
                var onTextConfirmed = composer.rememberedValue()
                if (textChanged || onTextConfirmed === empty) {
                    onTextConfirmed = TextPlacementConfirm(
                        editor, placement, brushIndex, brushSize, selectionState, density, fitScale, scale
                    )
                    composer.updateRememberedValue(onTextConfirmed)
                }
                // This dialog shows only while selectionState holds a placement; dismissText is
                // built once over that same state.
                AnnotationControls.textInputDialog(
                    placement, dismissText as () -> Unit, onTextConfirmed as (Any?) -> Unit, composer, 48
                )
                composer.endReplaceGroup()
            }
            // This is the confirmation dialog opened by requestClose; its content lambdas are
            // remembered under fixed keys and capture onUpdate and toolbarVisible.
            if (toolbarVisible.value) {
                composer.startReplaceGroup(512559655)
                var dismissDialog = composer.rememberedValue()
                if (dismissDialog === empty) {
                    dismissDialog = StateToggle(toolbarVisible, 2.toByte())
                    composer.updateRememberedValue(dismissDialog)
                }
                Dialogs.alertDialog(
                    dismissDialog as () -> Unit,
                    ComposableLambdas.rememberLambda(-378632030, CallbackStateContent(onUpdate, toolbarVisible, 1.toByte()), composer),
                    null,
                    ComposableLambdas.rememberLambda(917822884, StateContent(toolbarVisible, 9.toByte()), composer),
                    null, DialogTexts.title, DialogTexts.text, null, 0L, 0L, 0L, 0L, null,
                    composer, 1772598, 16276
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(513610989)
                composer.endReplaceGroup()
            }
            // The save panel shows while panelVisible is true; the toolbar's openPanel toggle is
            // built over this same state.
            if (panelVisible.value) {
                composer.startReplaceGroup(513711336)
                val extra = extraContent
                // hasExtra tells the dialog whether extraContent was supplied, while the export
                // action receives extra even when it is null.
                val hasExtra = extra != null
                val flagState = flag
                val flagValue = flagState.value
                var onPanelDismiss = composer.rememberedValue()
                if (onPanelDismiss === empty) {
                    onPanelDismiss = StatePairAction(flagState, panelVisible, 3.toByte())
                    composer.updateRememberedValue(onPanelDismiss)
                }
                val taskScope = this.scope
                val context = this.context
                val saveChanged = composer.changedInstance(taskScope) or composer.changedInstance(item) or
                    composer.changedInstance(editor) or composer.changedInstance(context)
                var onSave = composer.rememberedValue()
                if (saveChanged || onSave === empty) {
                    // The save and export actions are rebuilt when any captured instance changes;
                    // the export action also tracks extra, onDismiss and resources.
                    onSave = SaveAnnotatedImageAction(taskScope, panelVisible, context, item, editor)
                    composer.updateRememberedValue(onSave)
                }
                val onDismiss = this.onDismiss
                val resources = this.resources
                val exportChanged = composer.changedInstance(extra) or composer.changedInstance(taskScope) or
                    composer.changedInstance(item) or composer.changedInstance(editor) or composer.changedInstance(context) or
                    composer.changed(onDismiss) or composer.changedInstance(resources)
                var onExport = composer.rememberedValue()
                if (exportChanged || onExport === empty) {
                    onExport = ExportAnnotatedImageAction(
                        extra, taskScope, flagState, context, onDismiss, resources, item, editor, panelVisible
                    )
                    composer.updateRememberedValue(onExport)
                }
                AnnotationControls.saveDialog(
                    hasExtra, flagValue, onPanelDismiss as () -> Unit, onSave as () -> Unit, onExport as (Any?) -> Unit,
                    composer, 384
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(515991789)
                composer.endReplaceGroup()
            }
        } else {
            // Nothing relevant changed, so the whole body is skipped.
            composer.skipToGroupEnd()
        }
    }
}
