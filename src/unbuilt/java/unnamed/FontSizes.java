/*
 * Fixed ladder of allowed font sizes, with its bounds and a helper that snaps any size to the
 * closest entry.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public abstract class FontSizes {

    /**
     * Kept in ascending order, so the first entry is the minimum and the last the maximum.
     */
    public static final List FONT_SIZES = ListBuilders.G(new Integer[]{12, 14, 16, 18, 20, 24, 28, 34});
    public static final int MIN_FONT_SIZE = ((Number) kotlin.collections.a.i0(FONT_SIZES)).intValue();
    public static final int MAX_FONT_SIZE = ((Number) kotlin.collections.a.o0(FONT_SIZES)).intValue();

    public static int nearestFontSize(int currentFontSize) {
        Iterator iterator = FONT_SIZES.iterator();
        if (iterator.hasNext()) {
            Object next = iterator.next();
            if (iterator.hasNext()) {
                int abs = Math.abs(((Number) next).intValue() - currentFontSize);
                do {
                    Object next2 = iterator.next();
                    int abs2 = Math.abs(((Number) next2).intValue() - currentFontSize);
                    // Strict comparison keeps the earlier, smaller size on ties: 15 is 1 away from
                    // both 14 and 16 and yields 14.
                    if (abs > abs2) {
                        next = next2;
                        abs = abs2;
                    }
                } while (iterator.hasNext());
            }
            return ((Number) next).intValue();
        }
        // Reached only for an empty list, which the fixed ladder above never is; it reports the
        // error, then returns 0.
        ErrorReporter.n();
        return 0;
    }
}
