/*
 * Keeps long keys in ascending order beside a parallel array of values, with size slots in use.
 * indexOfKey finds a key by binary search. put builds a new instance instead of changing this one:
 * it drops old entries whose value is null and merges the new pair into its sorted place.
 */
package unnamed;

public final class LongObjectMap {
    public final int size;
    public final long[] keys;
    public final Object[] values;
    public LongObjectMap(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    /**
     * Binary search for the key in the sorted keys. Returns its index when found,
     * otherwise a negative value derived from the insertion point.
     */
    public final int indexOfKey(long key) {
        int lo = 0;
        int hi = this.size - 1;
        if (hi == -1) {
            return -1;
        }
        if (hi != 0) {
            while (lo <= hi) {
                // The unsigned shift halves the sum correctly even when lo + hi passes
                // Integer.MAX_VALUE and wraps negative.
                int cur = (lo + hi) >>> 1;
                long midVal = this.keys[cur];
                if (midVal < key)
                    lo = cur + 1;
                else if (midVal > key)
                    hi = cur - 1;
                else
                    return cur;
            }
            // Encodes the insertion point as -(point + 1): for keys 2, 5, 9 and key 6, lo ends at
            // 2 and the result is -3.
            return -(lo + 1);
        } else {
            long midVal = this.keys[0];
            if (midVal == key) {
                return 0;
            }
            return (midVal > key) ? -1 : -2;
        }
    }

    /** Returns a copy holding the non-null entries plus the new one, kept in key order. */
    public final LongObjectMap put(long key, Object value) {
        Object[] values = this.values;
        int size = 0;
        for (Object o : values) {
            if (o != null) {
                size++;
            }
        }
        int newSize = size + 1;
        int newIndex = 0;
        long[] newKeys = new long[newSize];
        Object[] newVals = new Object[newSize];
        if (newSize > 1) {
            long[] keys = this.keys;
            int oldSize = this.size;
            int i = 0;
            // For keys 1, 3, 5 with values a, null, c and put(4, d), 1 is copied and 3 is skipped.
            // 5 is larger, so 4 goes into slot 1 and the loop breaks with i at 2.
            while (newIndex < newSize && i < oldSize) {
                long curKey = keys[i];
                Object curVal = values[i];
                if (curKey > key) {
                    newKeys[newIndex] = key;
                    newVals[newIndex] = value;
                    newIndex++;
                    break;
                }
                if (curVal != null) {
                    newKeys[newIndex] = curKey;
                    newVals[newIndex] = curVal;
                    newIndex++;
                }
                i++;
            }
            // i reaching oldSize means no key was larger, so the new pair goes last. Otherwise the
            // rest is copied from i on, giving 1, 4, 5 in the example above.
            if (i == oldSize) {
                newKeys[size] = key;
                newVals[size] = value;
            } else {
                while (newIndex < newSize) {
                    long curKey = keys[i];
                    Object curVal = values[i];
                    if (curVal != null) {
                        newKeys[newIndex] = curKey;
                        newVals[newIndex] = curVal;
                        newIndex++;
                    }
                    i++;
                }
            }
        } else {
            newKeys[0] = key;
            newVals[0] = value;
        }
        return new LongObjectMap(newSize, newKeys, newVals);
    }
}
