/*
 * Picks the scroll effect for a NestedScrollView by platform level: an adapter around the view on
 * API 35 and later, else a LegacyScrollEffect built without the view.
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollHelper {
    public final ScrollEffect scrollEffect;

    public NestedScrollHelper(final NestedScrollView nestedScrollView) {
        super();
        if (Build.VERSION.SDK_INT >= 35) {
            this.scrollEffect = new ScrollFeedbackAdapter(nestedScrollView);
        }
        else {
            this.scrollEffect = new LegacyScrollEffect((byte) 4);
        }
    }
}
