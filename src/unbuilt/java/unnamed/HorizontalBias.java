/*
 * Value type for one horizontal bias float, with equality, hashing and text form all based on that
 * single value.
 */
package unnamed;

public final class HorizontalBias implements BiasAlignmentBase {
    public final float bias;

    public HorizontalBias(float bias) {
        this.bias = bias;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof HorizontalBias)) {
            return false;
        }
        HorizontalBias that = (HorizontalBias)other;
        // Float.compare treats NaN as equal to itself and 0.0 and -0.0 as different, which agrees
        // with Float.hashCode.
        return Float.compare(this.bias, that.bias) == 0;
    }
    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }
    @Override
    public final String toString() {
        return "Horizontal(bias=" + this.bias + ")";
    }
}
