/*
 * Checkable leading-margin span with no behaviour of its own; margin and drawing come entirely
 * from the parent.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class SelectableLeadingMarginSpan extends CheckableLeadingMarginSpan {

    public SelectableLeadingMarginSpan(dk1 metrics, Drawable drawable, boolean useCheckedState) {
        super(metrics, drawable, useCheckedState);
    }
}
