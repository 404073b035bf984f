/*
 * Helpers over slot-table data. They include a binary search over anchors sorted by location, in
 * which negative locations count back from a given size, and packed-int access to five-int records
 * for each group.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public abstract class SlotTableUtils {

    /**
     * A non-null argument is returned as it is; a null one fails the instanceof test and reaches
     * ProviderError.raise.
     */
    public static final CompositionSlots checkComposer(CompositionSlots composition) {
        CompositionSlots checked = composition instanceof CompositionSlots ? composition : null;
        if (checked != null) {
            return checked;
        }
        ProviderError.raise("Inconsistent composition");
        ls.e();
        return null;
    }

    public static final int insertionIndex(ArrayList arrayList, int i, int i2) {
        int found = binarySearch(arrayList, i, i2);
        // Turns a miss back into the place to insert; for example, -3 becomes 2.
        return found >= 0 ? found : -(found + 1);
    }

    /**
     * The list must be sorted by effective location for the search to work; a miss returns
     * -(insertion point + 1).
     */
    public static final int binarySearch(ArrayList arrayList, int i, int i2) {
        int low = 0;
        int high = arrayList.size() - 1;
        while (low <= high) {
            // The unsigned shift halves the sum correctly even if low + high overflows int.
            int mid = (low + high) >>> 1;
            int location = ((SlotAnchor) arrayList.get(mid)).location;
            // negative locations are counted from the end
            if (location < 0) {
                location += i2;
            }
            int comparison = ObjectEquality.compare(location, i);
            if (comparison < 0) {
                low = mid + 1;
            } else {
                if (comparison <= 0) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        return -(low + 1);
    }

    /**
     * Group i occupies ints i*5 through i*5+4; for i = 2 the method reads indexes 14 and 11.
     */
    public static final int getNodeCount(int[] iArr, int i) {
        int i2 = i * 5;
        return iArr[i2 + 4] + Integer.bitCount(iArr[i2 + 1] >> 28);
    }

    public static final void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    /**
     * Keeps the top six bits of the group's second int and stores i2 in the rest; an i2 of 2^26 or
     * more would also set those kept bits.
     */
    public static final void setNodeSize(int i, int i2, int[] iArr) {
        int i3 = 1 + (i * 5);
        iArr[i3] = i2 | (iArr[i3] & (-67108864));
    }
}
