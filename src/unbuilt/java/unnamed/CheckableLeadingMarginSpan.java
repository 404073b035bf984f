/*
 * Leading-margin span that reserves a fixed-width gutter and draws a drawable, such as a checkbox,
 * in that gutter on the paragraph's first line. The margin width comes from the shared metrics
 * object, and the drawable is scaled to three quarters of both the gutter width and the text line
 * height. It is centred in the gutter, and a stateful drawable is switched between checked and
 * empty state from the constructor flag.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public class CheckableLeadingMarginSpan implements LeadingMarginSpan {

    public static final int[] CHECKED_STATE = new int[]{android.R.attr.state_checked};
    public static final int[] EMPTY_STATE = new int[]{};

    public final dk1 metrics;
    public final Drawable drawable;
    public final boolean useCheckedState;

    public CheckableLeadingMarginSpan(dk1 metrics, Drawable drawable, boolean useCheckedState) {
        this.metrics = metrics;
        this.drawable = drawable;
        this.useCheckedState = useCheckedState;
    }

    @Override
    public final int getLeadingMargin(boolean first) {
        // Every line of the paragraph gets the same gutter, not only the first.
        return metrics.a;
    }

    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end,
                                        boolean first, Layout layout) {
        Drawable drawable = this.drawable;
        // Drawing only where the span itself starts, on a first line, keeps the drawable from
        // repeating on wrapped or later lines.
        if (!first || !ComposeUtils.isSpanStartingAt(text, this, start)) {
            return;
        }
        float descent = paint.descent();
        float ascent = paint.ascent();
        int count = canvas.save();
        try {
            int sizeFitted = metrics.a;
            int height = (int) ((descent - ascent) + 0.5f);
            // Example: gutter 40 and a line height of 20 give a 30 by 15 drawable.
            int width = (int) ((sizeFitted * 0.75f) + 0.5f);
            int height0 = (int) ((height * 0.75f) + 0.5f);

            drawable.setBounds(0, 0, width, height0);

            if (drawable.isStateful()) {
                drawable.setState(useCheckedState ? CHECKED_STATE : EMPTY_STATE);
            }

            int sizeDiff = sizeFitted - width;
            // With gutter 40 and width 30, left-to-right draws at x+5; right-to-left draws at
            // x-5-30, which ends 5 short of x.
            int offsetX = dir > 0 ? x + sizeDiff / 2 : x - sizeDiff / 2 - width;
            // Vertically, the drawable starts at the line's ascent and is pushed down by half the
            // unused height.
            canvas.translate(offsetX, (int) (baseline + ascent + 0.5f) + (height - height0) / 2);

            drawable.draw(canvas);
        } finally {
            canvas.restoreToCount(count);
        }
    }
}
