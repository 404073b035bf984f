package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.zalsarel.mobile.markdown.MarkdownEditText;

/**
 * The note body's one-holder callbacks (written from their callers in NoteEditorContent): kind 15
 * is the rendered view's release (clears the view holder), kind 16 the fast scroll button's
 * request (scrolls the editor view the holder keeps to the requested position); any other
 * kind stores the value (the account note settings form's fields).
 */
public final class StateWrite implements Function1 {
    public final MutableState state;
    public final byte kind;

    public StateWrite(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.kind == 15) {
            this.state.setValue(null);
        } else if (this.kind == 16) {
            // The holder keeps the editor view (NoteDetailScreen's editorState): scroll it there.
            MarkdownEditText editor = (MarkdownEditText) this.state.getValue();
            if (editor != null) editor.scrollTo(0, ((Number) value).intValue());
        } else {
            this.state.setValue(value);
        }
        return Unit.INSTANCE;
    }
}
