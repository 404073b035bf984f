/*
 * Immutable relative path segment holding two offset pairs, with value equality, hashing and a
 * readable form over its four floats.
 */
package unnamed;

public final class RelativeReflectiveCurveTo extends PathSegment {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;

    public RelativeReflectiveCurveTo(float dx1, float dy1, float dx2, float dy2) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
     * Float.hashCode, so equal segments hash alike.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeReflectiveCurveTo)) {
            return false;
        }
        RelativeReflectiveCurveTo other = (RelativeReflectiveCurveTo) obj;
        if (Float.compare(this.dx1, other.dx1) != 0 || Float.compare(this.dy1, other.dy1) != 0 || Float.compare(this.dx2, other.dx2) != 0 || Float.compare(this.dy2, other.dy2) != 0) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in the order dx1, dy1, dx2, dy2 through mixHash with multiplier 31.
     */
    public final int hashCode() {
        return Float.hashCode(this.dy2) + PathBuilderKt.mixHash(this.dx2, PathBuilderKt.mixHash(this.dy1, Float.hashCode(this.dx1) * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder builder = PathBuilderKt.startFloats("RelativeReflectiveCurveTo(dx1=", this.dx1, ", dy1=", this.dy1, ", dx2=");
        builder.append(this.dx2);
        builder.append(", dy2=");
        builder.append(this.dy2);
        builder.append(")");
        return builder.toString();
    }
}
