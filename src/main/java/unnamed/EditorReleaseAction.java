package unnamed;

import android.view.inputmethod.InputMethodManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.zalsarel.mobile.markdown.MarkdownEditText;

/**
 * Run on the released note editor's own thread (EditorViewRelease, written from that caller):
 * hides the keyboard the editor had open and takes the focus from it.
 */
public final class EditorReleaseAction implements Function0 {
    public final MarkdownEditText editText;
    public final byte kind;

    public EditorReleaseAction(MarkdownEditText editText, byte kind) {
        this.editText = editText;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        InputMethodManager inputMethodManager = this.editText.getInputMethodManager();
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
        }
        this.editText.clearFocus();
        return Unit.INSTANCE;
    }
}
