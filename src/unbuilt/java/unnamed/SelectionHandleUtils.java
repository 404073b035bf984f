/*
 * Holds the semantics key for selection handle info and a helper that shifts a packed two-float
 * offset.
 */
package unnamed;

public abstract class SelectionHandleUtils {
    public static final SemanticsKey SELECTION_HANDLE_INFO;

    static {
        SELECTION_HANDLE_INFO = new SemanticsKey("SelectionHandleInfo");
    }

    // Moves a packed (x, y) float offset up by one pixel
    public static final long adjustHandleOffset(long j) {
        // x sits in the high 32 bits and y in the low 32, and only y changes; e.g. (10.0, 5.0)
        // becomes (10.0, 4.0), and masking the low word keeps y's sign bits out of x.
        float f = Float.intBitsToFloat((int)(j >> 0x20));
        float f1 = Float.intBitsToFloat((int)(j & 0xFFFFFFFFL)) - 1.0f;
        long l3 = ((long)Float.floatToRawIntBits(f)) << 0x20;
        long l4 = ((long)Float.floatToRawIntBits(f1)) & 0xFFFFFFFFL;
        return l3 | l4;
    }
}
