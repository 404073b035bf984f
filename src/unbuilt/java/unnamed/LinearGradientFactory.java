/*
 * Builds an Android LinearGradient from two points packed into longs, each holding the x float's
 * bits in the high 32 bits and the y float's bits in the low 32. It passes the colors and stops
 * unchanged, converts tileMode through AccountTypes.tileModeOf, and delegates the construction to
 * GradientShaders.linear.
 */
package unnamed;

import android.graphics.LinearGradient;

public final class LinearGradientFactory {
    public static final LinearGradientFactory INSTANCE = new LinearGradientFactory();

    public final LinearGradient createLinearGradient(long start, long end, long[] colors, float[] stops, int tileMode) {
        return GradientShaders.linear(Float.intBitsToFloat((int) (start >> 32)), Float.intBitsToFloat((int) (start & 4294967295L)), Float.intBitsToFloat((int) (end >> 32)), Float.intBitsToFloat((int) (end & 4294967295L)), colors, stops, AccountTypes.tileModeOf(tileMode));
    }
}
