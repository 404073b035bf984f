/*
 * Picks a color scheme source by platform level: SDK 34 and later use ColorSchemeSources.recent,
 * and older levels use the fallback from BoxAlignment.
 */
package unnamed;

import android.os.Build;

public final class ThemeSettingsHolder implements Settings {
    public final ColorSchemeSource colorScheme;

    public ThemeSettingsHolder() {
        ColorSchemeSource source = Build.VERSION.SDK_INT >= 34 ? ColorSchemeSources.recent : BoxAlignment.fallbackColorScheme;
        this.colorScheme = source;
        ListBuilders.of(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }
}
