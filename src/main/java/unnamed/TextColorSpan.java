/*
 * Android foreground color span that only forwards its color int to the superclass.
 */
package unnamed;

import android.text.style.ForegroundColorSpan;

public final class TextColorSpan extends ForegroundColorSpan {
    public TextColorSpan(int i) {
        super(i);
    }
}
