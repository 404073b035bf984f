/*
 * Builds CornerShape values that use one size for all four corners: a relative size of 50 for the
 * shared constant, or a fixed size f.
 */
package unnamed;

public abstract class CornerShapes {
    public static final CornerShape fiftyDpCorners;

    static {
        RelativeCornerSize cornerSize = new RelativeCornerSize(50.0F);
        fiftyDpCorners = new CornerShape(cornerSize, cornerSize, cornerSize, cornerSize);
    }

    public static final CornerShape cornerShape(float f) {
        FixedCornerSize cornerSize = new FixedCornerSize(f);
        return new CornerShape(cornerSize, cornerSize, cornerSize, cornerSize);
    }
}
