/*
 * Reads one boolean style attribute for a TextView and hands it to an EscapeChecker kept in a
 * MultiHolder built from the same view. loadAttributes resolves attrs against the default style,
 * reads index 14, and defaults to true when that index is absent.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

public final class TextViewAttributeHelper {
    public final TextView textView;
    public final MultiHolder helper;

    public TextViewAttributeHelper(TextView textView) {
        this.textView = textView;
        this.helper = new MultiHolder(textView);
    }

    public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        TextView textView = this.textView;
        Context context = textView.getContext();
        int[] attributesForTextViewCompatUsage = StyleableAttrs.TEXT_VIEW_ATTRS;
        TypedArray a = context.obtainStyledAttributes(attrs, attributesForTextViewCompatUsage, defStyleAttr, 0);
        boolean enabled;

        try {
            enabled = a.hasValue(14) ? a.getBoolean(14, true) : true;
        } finally {
            // Recycling in finally releases the TypedArray even if reading throws; the flag is
            // applied only afterwards.
            a.recycle();
        }
        this.setEnabledState(enabled);
    }

    public final void applyEnabled(boolean enabled) {
        ((EscapeChecker) this.helper.value).applyEnabled(enabled);
    }

    public final void setEnabledState(boolean enabled) {
        EscapeChecker helper = (EscapeChecker) this.helper.value;
        helper.setEnabledState(enabled);
    }
}
