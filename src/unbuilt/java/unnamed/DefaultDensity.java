/*
 * Supplies fixed drawing parameters through one shared instance: a ScreenDensityImpl built from
 * 1.0 and 1.0, a left-to-right layout direction and an unspecified size.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class DefaultDensity implements DrawCacheParams {
    public static final DefaultDensity INSTANCE = new DefaultDensity();
    public static final LayoutDirection layoutDirection = LayoutDirection.Ltr;
    /**
     * This field is static and shared, so every caller of getDensity receives the same object.
     */
    public static final ScreenDensityImpl density = new ScreenDensityImpl(1.0f, 1.0f);

    @Override
    public ScreenDensity getDensity() {
        return DefaultDensity.density;
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    @Override
    public long getSize() {
        // Width and height both packed as NaN (unspecified size)
        return 9205357640488583168L;
    }
}
