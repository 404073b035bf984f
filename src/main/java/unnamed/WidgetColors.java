package unnamed;

import androidx.core.graphics.ColorUtils;

/** Text colours that stay readable on a widget colour: near-black on light colours, white on dark ones. */
public final class WidgetColors {
    private WidgetColors() {
    }

    public static int textColorFor(int background) {
        return ColorUtils.calculateLuminance(background | 0xFF000000) > 0.5 ? 0xDE000000 : 0xFFFFFFFF;
    }

    /** The same with less emphasis, for the excerpt. */
    public static int secondaryTextColorFor(int background) {
        return ColorUtils.calculateLuminance(background | 0xFF000000) > 0.5 ? 0x99000000 : 0xB3FFFFFF;
    }
}
