/*
 * Uses the modern spec set from API level 34 up and the legacy set below it, then passes eight
 * single-bit flags to requireAll.
 */
package unnamed;

import android.os.Build;

public final class PlatformDefaults implements PlatformConfiguration {
    public final PlatformSpec platformSpec;

    public PlatformDefaults() {
        int i = Build.VERSION.SDK_INT;
        this.platformSpec = i >= 34 ? ModernPlatformSpecs.DEFAULT : LegacyPlatformSpecs.DEFAULT;
        ObjectEquality.requireAll(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }
}
