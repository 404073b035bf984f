package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.markdown.MarkdownEditText;
import org.zalsarel.mobile.markdown.MarkdownEditorBinding;

/**
 * The note editor view's factory (NoteEditorContent's AndroidView factory, written from that
 * caller and the holders NoteDetailScreen gives it): makes the MarkdownEditText with the draft,
 * the stored selection and the editor font size, binds it (MarkdownEditorBinding: undo state and
 * draft text back into the holders), reports selection and scroll into the holders, and keeps the
 * binding and the view in the holders EditorViewRelease clears.
 */
public final class EditorUpdateAction implements Function1 {
    public final State fontSize;
    public final MutableState draftText;
    public final MutableState selectionStart;
    public final MutableState selectionEnd;
    public final MutableIntState scrollPosition;
    public final MutableIntState scrollRange;
    public final ApplicationComponent controller;
    public final String noteKey;
    public final MutableState isEditing;
    public final MutableState canUndo;
    public final MutableState canRedo;
    public final MutableState binding;
    public final MutableState editor;
    public final MutableState isFindVisible;

    public EditorUpdateAction(State fontSize, MutableState draftText, MutableState selectionStart, MutableState selectionEnd, MutableIntState scrollPosition, MutableIntState scrollRange, ApplicationComponent controller, String noteKey, MutableState isEditing, MutableState canUndo, MutableState canRedo, MutableState binding, MutableState editor, MutableState isFindVisible) {
        this.fontSize = fontSize;
        this.draftText = draftText;
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
        this.scrollPosition = scrollPosition;
        this.scrollRange = scrollRange;
        this.controller = controller;
        this.noteKey = noteKey;
        this.isEditing = isEditing;
        this.canUndo = canUndo;
        this.canRedo = canRedo;
        this.binding = binding;
        this.editor = editor;
        this.isFindVisible = isFindVisible;
    }

    @Override
    public final Object invoke(Object input) {
        Context context = (Context) input;
        MarkdownEditText editText = new MarkdownEditText(context);
        // Unit 2 is scaled pixels, as for the rendered view.
        editText.setTextSize(2, ((Number) this.fontSize.getValue()).floatValue());
        String text = (String) this.draftText.getValue();
        editText.setText(text == null ? "" : text);
        int length = editText.length();
        int start = RangesKt.coerceIn(((Number) this.selectionStart.getValue()).intValue(), 0, length);
        editText.setSelection(start, RangesKt.coerceIn(((Number) this.selectionEnd.getValue()).intValue(), start, length));
        editText.setOnSelectionChanged((selStart, selEnd) -> {
            this.selectionStart.setValue(selStart);
            this.selectionEnd.setValue(selEnd);
            return Unit.INSTANCE;
        });
        // The fast scroll button shows the scroll offset of the range the editor can scroll.
        editText.setOnVerticalScrollChanged((scrollY, overflow) -> {
            this.scrollPosition.setIntValue((Integer) scrollY);
            this.scrollRange.setIntValue((Integer) scrollY + (Integer) overflow);
            return Unit.INSTANCE;
        });
        MarkdownEditorBinding editorBinding = new MarkdownEditorBinding(context, editText, (undo, redo) -> {
            this.canUndo.setValue(undo);
            this.canRedo.setValue(redo);
            return Unit.INSTANCE;
        }, changedText -> {
            this.draftText.setValue(changedText);
            return Unit.INSTANCE;
        });
        this.binding.setValue(editorBinding);
        this.editor.setValue(editText);
        // The keyboard goes to the editor unless the find bar has it.
        if (((Boolean) this.isEditing.getValue()).booleanValue() && !((Boolean) this.isFindVisible.getValue()).booleanValue()) {
            editText.requestFocus();
        }
        return editText;
    }
}
