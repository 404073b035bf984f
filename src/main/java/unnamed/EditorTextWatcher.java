package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;

import org.zalsarel.mobile.markdown.MarkdownEditorBinding;

/**
 * Text watchers of the Markdown editor. kind 0 records each change in the binding's undo history
 * (not the binding's own replacements, which keep the history as it is); kind 1 reports the new
 * text to a callback.
 */
public final class EditorTextWatcher implements TextWatcher {
    public final Object target;
    public final byte kind;
    private int changeStart;
    private String removed = "";
    private String inserted = "";

    public EditorTextWatcher(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (kind == 0) {
            changeStart = start;
            removed = s.subSequence(start, start + count).toString();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (kind == 0) {
            inserted = s.subSequence(start, start + count).toString();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (kind == 0) {
            MarkdownEditorBinding binding = (MarkdownEditorBinding) target;
            binding.previousText = s.toString();
            if (!binding.isReplacing) {
                binding.history.record(changeStart, removed, inserted);
            }
            binding.updateUndoState();
        } else {
            ((Function1) target).invoke(s.toString());
        }
    }
}
