/*
 * Foreground color span whose constructor passes the color straight to ForegroundColorSpan.
 */
package unnamed;

import android.text.style.ForegroundColorSpan;

public final class ColoredTextSpan extends ForegroundColorSpan {
    public ColoredTextSpan(int color) {
        super(color);
    }
}
