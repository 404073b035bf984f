/*
 * Wraps a platform DisplayCutout, exposing its insets on newer releases and comparing, hashing and
 * printing by the wrapped cutout.
 */
package unnamed;

import android.os.Build;
import android.view.DisplayCutout;

public final class DisplayCutoutCompat {

    public final DisplayCutout displayCutout;

    public DisplayCutoutCompat(DisplayCutout displayCutout) {
        this.displayCutout = displayCutout;
    }

    public final InsetsValue getCutoutInsets() {
        // Below API 30 the cutout is not converted and InsetsValue.NONE is returned.
        if (Build.VERSION.SDK_INT >= 30) {
            return InsetsValue.of(CutoutInsets.insetsOf(this.displayCutout));
        }
        return InsetsValue.NONE;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required and the wrapped cutout decides equality, so it must be
        // non-null for equals and hashCode.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return this.displayCutout.equals(((DisplayCutoutCompat) obj).displayCutout);
    }

    public final int hashCode() {
        return this.displayCutout.hashCode();
    }

    public final String toString() {
        return "DisplayCutoutCompat{" + this.displayCutout + "}";
    }
}
