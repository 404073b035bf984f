/*
 * Pairs a packed color and a blend-mode code with a platform ColorFilter built once in the
 * constructor. On API 29 and later the filter comes from BlendModeApi29; earlier versions get a
 * PorterDuffColorFilter with the mode mapped to a PorterDuff mode. Equality and hashing look only
 * at color and blendMode, so two instances built from the same inputs are equal even though their
 * filter objects differ.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

public final class BlendModeColorFilter {
    public final long color;
    public final int blendMode;
    public final ColorFilter colorFilter;

    public BlendModeColorFilter(int blendMode, long color) {
        // Blend-mode color filters exist only from API 29, so older devices fall back to the
        // PorterDuff equivalent.
        if (Build.VERSION.SDK_INT >= 29) {
            BlendModeApi29.prepare();
            this.colorFilter = BlendModeApi29.createFilter(ArrowUpIcons.toArgb(color), BlendModes.toBlendMode(blendMode));
        } else {
            this.colorFilter = new PorterDuffColorFilter(ArrowUpIcons.toArgb(color), BlendModes.toPorterDuffMode(blendMode));
        }
        this.color = color;
        this.blendMode = blendMode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BlendModeColorFilter)) return false;

        BlendModeColorFilter blendModeColorFilter = (BlendModeColorFilter) other;
        return PackedColor.equalsPacked(color, blendModeColorFilter.color) && blendMode == blendModeColorFilter.blendMode;
    }

    @Override
    public final int hashCode() {
        int i;

        // Combines the color and mode hashes with the factor 31, over the same two fields equals
        // compares.
        i = Long.hashCode(color) * 31 + Integer.hashCode(blendMode);
        return i;
    }

    @Override
    public final String toString() {
        String colorStr = Color3.describe(color);
        String modeStr = ModifierFactory.blendModeName(blendMode);
        return "BlendModeColorFilter(color=" + colorStr + ", blendMode=" + modeStr + ")";
    }

}
