/*
 * Describes a fixed touch-bounds expansion of 10 start, 40 top, 10 end and 40 bottom,
 * layout-direction aware; no field varies, so every method works only from constants.
 */
package unnamed;

public final class DpTouchBoundsExpansion {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Beyond the type check, only fixed literals are compared, so the result does not depend
        // on which instance obj is.
        return obj instanceof DpTouchBoundsExpansion && Dp.areEqual(10.0f, 10.0f) && Dp.areEqual(40.0f, 40.0f)
                && Dp.areEqual(10.0f, 10.0f) && Dp.areEqual(40.0f, 40.0f);
    }

    @Override
    public final int hashCode() {
        // The hash folds the four literals with multiplier 31 and adds the hash of true, giving
        // the same value for every instance.
        int hash = ComposerEmitter.hashStep(40.0f, ComposerEmitter.hashStep(10.0f, ComposerEmitter.hashStep(40.0f, Float.hashCode(10.0f) * 31, 31), 31), 31);
        return Boolean.hashCode(true) + hash;
    }

    @Override
    public final String toString() {
        String start = Dp.format(10.0f);
        String top = Dp.format(40.0f);
        String end = Dp.format(10.0f);
        String bottom = Dp.format(40.0f);
        return ComposerEmitter.startBuilder("DpTouchBoundsExpansion(start=", start, ", top=", top, ", end=").append(end).append(", bottom=")
                .append(bottom).append(", isLayoutDirectionAware=true)").toString();
    }
}
