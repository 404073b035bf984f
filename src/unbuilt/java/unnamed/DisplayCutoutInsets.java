/*
 * Window-insets layer that adds display-cutout handling on top of WindowInsetsBase, reading the
 * cutout from the wrapped platform insets.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class DisplayCutoutInsets extends WindowInsetsBase {

    public DisplayCutoutInsets(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }

    public DisplayCutoutInsets(WindowInsetsCompat host, DisplayCutoutInsets other) {
        super(host, other);
    }

    @Override
    public WindowInsetsCompat consumeDisplayCutout() {
        // Consumes the cutout on the platform insets and wraps the result as new compat insets,
        // with null as the second argument.
        return WindowInsetsCompat.wrap(platformInsets.consumeDisplayCutout(), null);
    }

    @Override
    public DisplayCutoutCompat getDisplayCutoutCompat() {
        DisplayCutout cutout = platformInsets.getDisplayCutout();
        // Returns null when the platform reports no cutout, otherwise a compat wrapper.
        return cutout == null ? null : new DisplayCutoutCompat(cutout);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DisplayCutoutInsets)) return false;
        DisplayCutoutInsets that = (DisplayCutoutInsets) o;
        // Equality checks platform insets, stable insets and cutouts; hashCode uses only platform
        // insets, which stays consistent because equal objects share them.
        return Objects.equals(platformInsets, that.platformInsets)
                && Objects.equals(stableInsets, that.stableInsets)
                && equalsCutouts(displayCutout, that.displayCutout);
    }

    @Override
    public int hashCode() {
        return platformInsets.hashCode();
    }
}
