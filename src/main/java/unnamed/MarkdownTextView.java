package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The TextView that shows a rendered note (the viewer; NoteTextRenderer sets its text). It is
 * selectable, and keeps the provider of the note's table rows set by the last render.
 */
public final class MarkdownTextView extends TextView {
    /** Renders the rows of the note's tables for the last render; null before the first. */
    public Object tableRows;

    public MarkdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setTableRows(Object tableRows) {
        this.tableRows = tableRows;
    }
}
