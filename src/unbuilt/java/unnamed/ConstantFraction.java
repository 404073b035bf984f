/*
 * Returns a fraction of 0 for every mode. Mode 0 first reads FractionConstants.baseFraction, which
 * forces that class to initialise.
 */
package unnamed;

public final class ConstantFraction implements FractionSource {
    public final byte mode;

    public ConstantFraction(byte mode) {
        this.mode = mode;
    }

    @Override
    public final float currentFraction() {
        switch (mode) { case 0: { float ignored = FractionConstants.baseFraction; return 0f; } // the read initialises the constants' class
                       default: return 0f; }
    }
}
