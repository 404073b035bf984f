/*
 * Keeps ten int slots plus a bitmask marking which slots setValue has written; getValueOrDefault
 * reads slot 4 only when its bit 0x10 is set, else returns 65535.
 */
package unnamed;

public final class BitmaskIntArray {
    public int flags;
    public final int[] values;

    public BitmaskIntArray() {
        super();
        this.values = new int[10];
    }

    public final int getValueOrDefault() {
        if ((this.flags & 0x10) != 0x0) {
            return this.values[4];
        }
        return 65535;
    }

    public final void setValue(final int n, final int n2) {
        // Indices outside 0 to 9 are ignored, leaving both flags and values untouched.
        if (n < 0 || n >= this.values.length) {
            return;
        }
        this.flags |= 1 << n;
        this.values[n] = n2;
    }
}
