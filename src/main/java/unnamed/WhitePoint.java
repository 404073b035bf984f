/*
 * Holds an immutable chromaticity pair and converts it to a three-component tristimulus array with
 * the middle component normalized to 1. Instances compare and hash by the exact float values of
 * both coordinates.
 */
package unnamed;

public final class WhitePoint {
    public final float x;
    public final float y;

    public WhitePoint(float x, float y) {
        super();
        this.x = x;
        this.y = y;
    }

    /**
     * Divides each component by y, so x=0.25, y=0.5 gives [0.5, 1.0, (1-0.25-0.5)/0.5 = 0.5]; a y
     * of zero yields infinite or NaN components, not an exception.
     */
    public final float[] toXyz() {
        return new float[]{this.x / this.y, 1.0f, ((1.0f - this.x) - this.y) / this.y};
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WhitePoint)) {
            return false;
        }
        float fOther = this.x;
        float fOther2 = ((WhitePoint) other).x;
        // Float.compare treats NaN as equal to NaN and distinguishes 0.0 from -0.0, unlike ==.
        if (Float.compare(fOther, fOther2) == 0) {
            fOther = this.y;
            float fY2 = ((WhitePoint) other).y;
            return Float.compare(fOther, fY2) == 0;
        }
        return false;
    }

    public int hashCode() {
        return (Float.hashCode(this.x) * 31) + Float.hashCode(this.y);
    }

    public String toString() {
        float f = this.x;
        StringBuilder sbAppend = new StringBuilder().append("WhitePoint(x=").append(f).append(", y=");
        return sbAppend.append(this.y).append(')').toString();
    }
}
