package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.zalsarel.mobile.markdown.MarkdownEditText;

/**
 * The note editor view's update (NoteEditorContent's AndroidView update, written from that
 * caller): gives the editor the body's text colour (the onSurface ARGB the screen passes), only
 * when it differs, as the rendered view's NoteTextRenderer does.
 */
public final class RevisionAction implements Function1 {
    public final int textColor;
    public final byte kind;

    public RevisionAction(int textColor, byte kind) {
        this.textColor = textColor;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object view) {
        MarkdownEditText editText = (MarkdownEditText) view;
        if (editText.getCurrentTextColor() != this.textColor) {
            editText.setTextColor(this.textColor);
        }
        return Unit.INSTANCE;
    }
}
