/*
 * Maps a checkable leading-margin span to its start offset in the text when mode is 0, and to its
 * end offset for any other mode.
 */
package unnamed;

import android.text.Spanned;

public final class SpanBoundaryFunction implements Callback {
    public final byte mode;
    public final Spanned text;

    public SpanBoundaryFunction(Spanned spanned, byte b) {
        this.mode = b;
        this.text = spanned;
    }

    @Override
    public final Object invoke(Object obj) {
        byte mode = this.mode;
        CheckableLeadingMarginSpan leadingMarginSpan = (CheckableLeadingMarginSpan)obj;
        // Spanned reports -1 for a span that is not attached to this text, and that value is boxed
        // and returned as is.
        if (mode != 0) {
            return Integer.valueOf(this.text.getSpanEnd(leadingMarginSpan));
        }
        return Integer.valueOf(this.text.getSpanStart(leadingMarginSpan));
    }
}
