/*
 * Builds rectangular outlines from a packed size, with the width in the high 32 bits and the
 * height in the low 32 bits, both stored as float bits. The two shared instances use variants 0
 * and 1, and only variant 2 prints as "RectangleShape".
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class OutlineFactory implements OutlineFactoryContract {
    public static final OutlineFactory RECTANGLE_FACTORY;
    public static final OutlineFactory ROUNDED_FACTORY;
    public final byte variant;

    static {
        RECTANGLE_FACTORY = new OutlineFactory((byte) 0);
        ROUNDED_FACTORY = new OutlineFactory((byte) 1);
    }

    public OutlineFactory(byte b) {
        this.variant = b;
    }

    @Override
    public final ShapeOutline createOutline(long j, LayoutDirection layoutDirection, Request request) {
        switch (this.variant) {
            case 0:
                // Extends the rectangle vertically by 30 units, converted to pixels, on each side:
                // from -f0 to height + f0 across the full width. Variant 1 below does the same
                // horizontally.
                float f0 = request.toPixels(30.0f);
                return new RectangleOutline(new LazyMeasure(0.0f, -f0, Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)) + f0));
            case 1:
                float f02 = request.toPixels(30.0f);
                return new RectangleOutline(new LazyMeasure(-f02, 0.0f, Float.intBitsToFloat((int) (j >> 32)) + f02, Float.intBitsToFloat((int) (j & 4294967295L))));
            default:
                // Any other variant uses the plain size with no extension.
                return new RectangleOutline(ComposeNodeSetter.rectOf(0L, j));
        }
    }

    @Override
    public final String toString() {
        switch (this.variant) {
            case 2:
                return "RectangleShape";
            default:
                return super.toString();
        }
    }
}
