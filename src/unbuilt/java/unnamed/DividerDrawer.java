/*
 * Draws a divider line of a given thickness and color along one edge of the drawing area. Mode 0
 * draws a vertical line down the left edge, any other mode a horizontal line across the top. Both
 * branches pass the same stroke width and the constant 3 to drawLine.
 */
package unnamed;

public final class DividerDrawer implements Filter {
    public final byte mode;
    public final float thickness;
    public final long color;

    public DividerDrawer(float thickness, long color, byte mode) {
        this.mode = mode;
        this.thickness = thickness;
        this.color = color;
    }

    @Override
    public final Object invoke(Object var) {
        byte mode = this.mode;
        Unit result = Unit.INSTANCE;
        float thickness = this.thickness;
        switch (mode) {
            case 0: {
                // Vertical line along the left edge; offsets pack x in the high and y in the low 32 bits.
                DrawingScope scope = (DrawingScope) var;
                float strokeWidth = scope.toPx(thickness);
                // The line is centred half a stroke in, so it covers exactly 0 to thickness: if
                // toPx gives 4, x is 2 and the stroke spans 0 to 4. Masking the low half keeps a
                // sign-extended int from overwriting the high 32 bits.
                long start = (long) Float.floatToRawIntBits(scope.toPx(thickness) / 2.0F) << 32
                        | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
                float x = scope.toPx(thickness) / 2.0F;
                // Height is the low 32 bits of the packed size.
                float height = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL));
                long end = (long) Float.floatToRawIntBits(x) << 32
                        | 0xffffffffL & Float.floatToRawIntBits(height);
                scope.drawLine(color, start, end, strokeWidth, 3);
                return result;
            }
            default: {
                // Horizontal line along the top edge.
                DrawingScope scope = (DrawingScope) var;
                float strokeWidth = scope.toPx(thickness);
                float y = scope.toPx(thickness) / 2.0F;
                long zero = Float.floatToRawIntBits(0.0F);
                long start = Float.floatToRawIntBits(y) & 0xffffffffL | zero << 32;
                // Width is the high 32 bits of the packed size, so the line spans the full width
                // at y equal to half the stroke.
                float width = Float.intBitsToFloat((int) (scope.getSize() >> 32));
                float endY = scope.toPx(thickness) / 2.0F;
                long end = (long) Float.floatToRawIntBits(width) << 32
                        | 0xffffffffL & Float.floatToRawIntBits(endY);
                scope.drawLine(color, start, end, strokeWidth, 3);
                return result;
            }
        }
    }
}
