/*
 * Supplies the slot contents and restart blocks that the editor's Java callers pass around as
 * (Composer, Int) -> Unit objects. Each slot class stores its arguments in fields and runs a
 * composable lambda held in its private companion through ComposableLambda.invoke. The lambda is
 * therefore created once per class, while each instance supplies its own values. The Restart
 * classes, and TextDialogLambda when built with a changed value, call the matching
 * ImageAnnotationEditorKt composable again with the stored arguments. This lets Compose recompose
 * that call by itself. User actions leave only through the captured callbacks.
 */
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import org.zalsarel.mobile.AnnotationTextDialogFocusClearer
import org.zalsarel.mobile.AnnotationTool
import org.zalsarel.mobile.ImageAnnotationEditorKt
import org.zalsarel.mobile.R

// The annotation editor's lambdas and restart blocks that no file holds, written from their callers in
// ImageAnnotationEditorKt.java and AnnotationToolbarContent.java (compiled form: (…, Composer, Int) -> Unit).

/** The save dialog's confirm slot (kind 1): back to editing, while no save runs. */
class NameTextFieldWrapper(private val kind: Byte, private val onDismiss: () -> Unit, private val saving: Boolean) : (Composer, Int) -> Unit {
    /**
     * ComposableLambda.invoke returns Any?, hence the cast to Unit; the same pattern recurs in the
     * classes below.
     */
    override fun invoke(composer: Composer, changed: Int) = (content as ComposableLambda).invoke(onDismiss, saving, composer, 0) as Unit

    private companion object {
        /**
         * Disabled while saving, so the dialog cannot be left through this button in the middle of
         * a save.
         */
        val content: @Composable (() -> Unit, Boolean) -> Unit = { onDismiss, saving ->
            TextButton(onDismiss, Modifier.testTag("image-annotation-keep"), enabled = !saving) { Text(stringResource(R.string.image_annotation_keep)) }
        }
    }
}

/** The save dialog's text: copy to the clipboard; with a save callback also add to the note or replace the image. */
class FooterContent(
    private val canSave: Boolean, private val saving: Boolean, private val onSave: (Any?) -> Unit, private val onCopy: () -> Unit,
) : (Composer, Int) -> Unit {
    /**
     * Passes the whole instance, so the body reads every field from a single argument.
     */
    override fun invoke(composer: Composer, changed: Int) = (content as ComposableLambda).invoke(this, composer, 0) as Unit

    private companion object {
        val content: @Composable (FooterContent) -> Unit = { f ->
            Column {
                // The saving line appears above the buttons, and every button below it is disabled
                // at the same time, so no second copy or save can start.
                if (f.saving) Text(stringResource(R.string.image_annotation_saving))
                TextButton(f.onCopy, Modifier.testTag("image-annotation-copy"), enabled = !f.saving) { Text(stringResource(R.string.image_annotation_copy)) }
                // Without a save path, only copying is offered. The argument to onSave tells which
                // button was pressed: false for save-new here, true for save-replace below.
                if (f.canSave) {
                    TextButton({ f.onSave(false) }, Modifier.testTag("image-annotation-save-new"), enabled = !f.saving) {
                        Text(stringResource(R.string.image_annotation_save_new))
                    }
                    TextButton({ f.onSave(true) }, Modifier.testTag("image-annotation-save-replace"), enabled = !f.saving) {
                        Text(stringResource(R.string.image_annotation_save_replace))
                    }
                }
            }
        }
    }
}

/** The text dialog's confirm button (kind 0): hands the typed text on. */
class TextDialogButton(private val onConfirm: (Any?) -> Unit, private val text: MutableState<Any?>, private val kind: Byte) : (Composer, Int) -> Unit {
    /**
     * The click sends text.value as it is at the moment of the click, not as it was when the
     * button was composed.
     */
    override fun invoke(composer: Composer, changed: Int) = (content as ComposableLambda).invoke(onConfirm, text, composer, 0) as Unit

    private companion object {
        val content: @Composable ((Any?) -> Unit, MutableState<Any?>) -> Unit = { onConfirm, text ->
            TextButton({ onConfirm(text.value) }, Modifier.testTag("image-annotation-text-done")) { Text(stringResource(R.string.image_annotation_done)) }
        }
    }
}

/**
 * The text dialog's dismiss slot (an edited label can be deleted: blank text removes it) and, with `changed`,
 * the dialog's restart block.
 */
class TextDialogLambda private constructor(
    private val entry: TextEdit, private val onConfirm: (Any?) -> Unit, private val onDismiss: () -> Unit, private val changed: Int?,
) : (Composer, Int) -> Unit {
    constructor(entry: TextEdit, onConfirm: (Any?) -> Unit, onDismiss: () -> Unit) : this(entry, onConfirm, onDismiss, null)
    /**
     * This form takes onDismiss before onConfirm and makes the instance a restart block; the other
     * form builds the dismiss slot.
     */
    constructor(entry: TextEdit, onDismiss: () -> Unit, onConfirm: (Any?) -> Unit, changed: Int) : this(entry, onConfirm, onDismiss, changed as Int?)

    /**
     * The presence of the stored changed value picks the role; the composer's changed argument is
     * not consulted on either path.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if (this.changed != null) {
            // updateChangedFlags adjusts the stored flags for a restart, and `or 1` sets bit 0,
            // which makes AnnotationTextDialog recompose instead of skip.
            ImageAnnotationEditorKt.AnnotationTextDialog(entry, onDismiss, onConfirm, composer, updateChangedFlags(this.changed or 1))
        } else {
            (content as ComposableLambda).invoke(this, composer, 0)
        }
    }

    private companion object {
        val content: @Composable (TextDialogLambda) -> Unit = { d ->
            if (d.entry.existing != null) {
                // For an existing label, the button confirms with an empty string rather than
                // dismissing, so the label is removed through the confirm path.
                TextButton({ d.onConfirm("") }, Modifier.testTag("image-annotation-text-delete")) { Text(stringResource(R.string.image_annotation_text_delete)) }
            } else {
                // A new label has nothing to delete, so this button only closes the dialog, and
                // onConfirm is not called.
                TextButton(d.onDismiss) { Text(stringResource(android.R.string.cancel)) }
            }
        }
    }
}

/** The text dialog's title: add or edit text. */
class TextDialogTitle(private val entry: TextEdit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = (content as ComposableLambda).invoke(entry, composer, 0) as Unit

    private companion object {
        /**
         * An entry without an existing label gets the add title; any other entry gets the edit
         * title.
         */
        val content: @Composable (TextEdit) -> Unit = { entry ->
            Text(stringResource(if (entry.existing == null) R.string.image_annotation_text_add else R.string.image_annotation_text_edit))
        }
    }
}

/** The text dialog's field (kind 17), focused by its effect once the dialog window has composed it. */
class ComposeLambda4(private val focus: FocusRequester, private val text: MutableState<Any?>, private val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = (content as ComposableLambda).invoke(focus, text, composer, 0) as Unit

    private companion object {
        /**
         * LaunchedEffect(Unit) runs once when the field enters composition and is cancelled when
         * it leaves. text must hold a String, or the cast throws, and each edit writes straight
         * into the state that the confirm button reads.
         */
        val content: @Composable (FocusRequester, MutableState<Any?>) -> Unit = { focus, text ->
            LaunchedEffect(Unit) { AnnotationTextDialogFocusClearer(focus)(this) }
            OutlinedTextField(
                text.value as String, { text.value = it },
                Modifier.fillMaxWidth().focusRequester(focus).testTag("image-annotation-text-input"),
            )
        }
    }
}

/** The tool panel's color swatches and size options (hidden for the eraser). */
class ToolItemContent(
    private val sizeIndex: Int, private val color: Int, private val onSize: (Any?) -> Unit, private val onColor: (Any?) -> Unit,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = (content as ComposableLambda).invoke(this, composer, 0) as Unit

    private companion object {
        val content: @Composable (ToolItemContent) -> Unit = { t ->
            Column {
                Row(horizontalArrangement = Arrangement.SpaceEvenly, modifier = Modifier.fillMaxWidth()) {
                    // colorPalette is read as pairs of an ARGB value and a string resource id;
                    // elements of another type throw ClassCastException on first. The swatch equal
                    // to the current color is shown as selected, and a tap reports its ARGB
                    // through onColor.
                    for (entry in ImageAnnotationEditorKt.colorPalette as List<Pair<Int, Int>>) {
                        val argb = entry.first
                        ImageAnnotationEditorKt.ColorSwatch(argb, stringResource(entry.second), t.color == argb, { t.onColor(argb) }, currentComposer, 0)
                    }
                }
                Row(horizontalArrangement = Arrangement.Center, modifier = Modifier.fillMaxWidth()) {
                    // One option per entry of sizeLabelResIds, identified by its index, which a
                    // tap reports through onSize. Every option is also given the current color.
                    for (index in ImageAnnotationEditorKt.sizeLabelResIds.indices) {
                        ImageAnnotationEditorKt.SizeOption(index, t.color, { t.onSize(index) }, currentComposer, 0)
                    }
                }
            }
        }
    }
}

/** A tool button's icon (kind 1), labelled with the tool's name. */
class ToolIconContent(private val icon: ImageVector, private val label: Int, private val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = (content as ComposableLambda).invoke(icon, label, composer, 0) as Unit

    private companion object {
        /**
         * label is a string resource id, resolved into the icon's content description.
         */
        val content: @Composable (ImageVector, Int) -> Unit = { icon, label -> Icon(icon, stringResource(label)) }
    }
}

/**
 * A restart block for AnnotationToolbar that calls it again with the arguments captured at the
 * original call. The composer's changed argument is not used. The stored value goes through
 * updateChangedFlags with bit 0 set, so the toolbar recomposes instead of skipping.
 */
class ToolbarRestart(
    private val canUndo: Boolean, private val canRedo: Boolean, private val canFinish: Boolean, private val onClose: () -> Unit,
    private val onUndo: () -> Unit, private val onRedo: () -> Unit, private val onDone: () -> Unit, private val modifier: Modifier, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = ImageAnnotationEditorKt.AnnotationToolbar(
        canUndo, canRedo, canFinish, onClose, onUndo, onRedo, onDone, modifier, composer, updateChangedFlags(changed or 1),
    )
}

/**
 * A restart block for AnnotationToolItem, built the same way as ToolbarRestart.
 */
class ToolItemRestart(
    private val tool: AnnotationTool, private val color: Int, private val sizeIndex: Int, private val onToolSelect: (Any?) -> Unit,
    private val onColorSelect: (Any?) -> Unit, private val onSizeSelect: (Any?) -> Unit, private val modifier: Modifier, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = ImageAnnotationEditorKt.AnnotationToolItem(
        tool, color, sizeIndex, onToolSelect, onColorSelect, onSizeSelect, modifier, composer, updateChangedFlags(changed or 1),
    )
}

/**
 * A restart block for AnnotationFooter, built the same way as ToolbarRestart.
 */
class FooterRestart(
    private val canSave: Boolean, private val saving: Boolean, private val onDismiss: () -> Unit, private val onConfirm: () -> Unit,
    private val onToggle: (Any?) -> Unit, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        ImageAnnotationEditorKt.AnnotationFooter(canSave, saving, onDismiss, onConfirm, onToggle, composer, updateChangedFlags(changed or 1))
}

/**
 * A restart block for ColorSwatch that reuses the label string as it was resolved at the original
 * call.
 */
class ColorSwatchRestart(
    private val color: Int, private val label: String, private val selected: Boolean, private val onClick: () -> Unit, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        ImageAnnotationEditorKt.ColorSwatch(color, label, selected, onClick, composer, updateChangedFlags(changed or 1))
}

/**
 * A restart block for SizeOption, built the same way as ToolbarRestart.
 */
class SizeOptionRestart(private val sizeIndex: Int, private val color: Int, private val onClick: () -> Unit, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        ImageAnnotationEditorKt.SizeOption(sizeIndex, color, onClick, composer, updateChangedFlags(changed or 1))
}

class EditorRestart(
    private val image: ImageItem, private val save: Any?, private val onDismiss: () -> Unit, private val onSave: () -> Unit, private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * save is stored untyped and cast back to a nullable three-argument function type. null passes
     * through unchanged.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        ImageAnnotationEditorKt.ImageAnnotationEditor(image, save as Function3<*, *, *, *>?, onDismiss, onSave, composer, updateChangedFlags(changed or 1))
}
