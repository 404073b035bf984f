/*
 * A leading margin span that takes no width and is used only to shift drawing on an ellipsized
 * last line.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class EllipsisLeadingMarginSpan implements LeadingMarginSpan {
  @Override
  public final int getLeadingMargin(boolean first) {
    return 0;
  }

  @Override
  public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
    if (layout == null || paint == null) {
      return;
    }
    // Only the layout's last line is handled, and only when it has ellipsized characters; a null
    // layout or paint, or a zero offset, changes nothing.
    int line = layout.getLineForOffset(start);
    if (line != layout.getLineCount() - 1) {
      return;
    }
    ThreadLocal threadLocal = u33.a;
    if (layout.getEllipsisCount(line) <= 0) {
      return;
    }
    float translateX = iv.y(layout, line, paint) + iv.z(layout, line, paint);
    if (translateX == 0.0f) {
      return;
    }
    canvas.getClass();
    // The translation is not undone here, so it stays on the canvas for whatever is drawn after
    // this call.
    canvas.translate(translateX, 0.0f);
  }
}
