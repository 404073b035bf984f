package unnamed;

/**
 * A two-dimensional positional offset in dp along the x and y axis.
 */
public final class DpOffset {

    /**
     * The high 32 bits hold x and the low 32 bits hold y, as float bits. For example, (1.0, 2.0)
     * packs as 0x3F800000_40000000.
     */
    public static String a(long packedValue) {
        // 9205357640488583168L marks an unspecified offset
        if (packedValue != 9205357640488583168L) {
            return RuntimeHelpers.concat("(", Dp.c(Float.intBitsToFloat((int) (packedValue >> 32))), ", ", Dp.c(Float.intBitsToFloat((int) (packedValue & 0xFFFFFFFFL))), ")");
        }
        return "DpOffset.Unspecified";
    }

    public final long a;
    public DpOffset(long a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hashing use only the packed long.
        return other instanceof DpOffset && a == ((DpOffset) other).a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }

    @Override
    public String toString() {
        return a(a);
    }
}
