/*
 * Path node holding a relative move by dx and dy, compared by value.
 */
package unnamed;

public final class RelativeMoveTo extends PathNode {
    public final float dx;
    public final float dy;

    public RelativeMoveTo(float dx, float dy) {
        super(3);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RelativeMoveTo)) return false;
        RelativeMoveTo that = (RelativeMoveTo) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, agreeing with
        // Float.hashCode so that equal nodes hash alike.
        if (Float.compare(this.dx, that.dx) != 0) return false;
        return Float.compare(this.dy, that.dy) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.dx)*31;
        return Float.hashCode(this.dy) + result;
    }

    @Override
    public final String toString() {
        return "RelativeMoveTo(dx=" + this.dx + ", dy=" + this.dy + ")";
    }
}
