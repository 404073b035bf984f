/*
 * Keeps long keys in ascending order in one array, with their values at the same indexes in a
 * parallel array, so get, put and remove find entries by binary search over the first size slots.
 * keyAt, valueAt, size and a put into full arrays squeeze the surviving entries to the front in
 * key order and clear needsCompaction. After that, index-based reads see only live entries,
 * numbered 0 to size() - 1. When put finds the arrays full, it grows both to the next byte length
 * of the form power of two minus 12.
 */
package unnamed;

import java.util.Arrays;

// Map from sorted long keys to values. Removed entries are marked with SizeUtils.DELETED
// and are compacted away lazily.
public final class LongSparseMap implements Cloneable {
    /**
     * Set by remove when it writes a marker; while it is set, size still counts the marked slots.
     */
    public boolean needsCompaction;
    /**
     * Number of used slots in keys and values, marked ones included until compaction.
     */
    public int size;
    public long[] keys;
    public Object[] values;

    public LongSparseMap(int initialCapacity) {
        if(initialCapacity == 0) {
            this.keys = ArrayUtils.EMPTY_LONGS;
            this.values = ArrayUtils.EMPTY_OBJECTS;
            return;
        }

        // Example: capacity 10 gives 80 bytes; 2^7 - 12 = 116 is the first candidate that fits, so
        // 116 / 8 = 14 slots are allocated.
        int byteLength = initialCapacity * 8;
        for(int shift = 4; shift < 32; shift++) {
            int idealSize = (1 << shift) - 12;
            if(byteLength <= idealSize) {
                byteLength = idealSize;
                break;
            }
        }

        int capacity = byteLength / 8;
        this.keys = new long[capacity];
        this.values = new Object[capacity];
    }

    public final Object get(long key) {
        int index = ArrayUtils.binarySearch(this.keys, this.size, key);
        if(index >= 0) {
            Object value = this.values[index];
            // A key whose value is the marker counts as absent, the same as a missing key.
            if(value != SizeUtils.DELETED) {
                return value;
            }
        }

        return null;
    }

    public final long keyAt(int index) {
        if(index >= 0) {
            int size = this.size;
            if(index < size) {
                // Compaction runs before indexing so that index counts only live entries; it keeps
                // their relative order, so keys stay sorted.
                if(this.needsCompaction) {
                    long[] keys = this.keys;
                    Object[] values = this.values;
                    int live = 0;
                    for(int i = 0; i < size; i++) {
                        Object value = values[i];
                        if(value != SizeUtils.DELETED) {
                            if(i != live) {
                                keys[live] = keys[i];
                                values[live] = value;
                                // Clearing the old slot drops the array's reference to the moved
                                // value.
                                values[i] = null;
                            }

                            live++;
                        }
                    }

                    this.needsCompaction = false;
                    this.size = live;
                }

                return this.keys[index];
            }
        }

        // Out-of-range indexes go to CoroutineErrors.fail; the 0 after it is returned only if that
        // call comes back.
        CoroutineErrors.fail(KeyFormat.format("Expected index to be within 0..size()-1, but was ", index));
        return 0L;
    }

    public final void put(long key, Object value) {
        Object deleted = SizeUtils.DELETED;
        int index = ArrayUtils.binarySearch(this.keys, this.size, key);

        if(index >= 0) {
            // Replacing a value.
            this.values[index] = value;
            return;
        }

        // Turn the search result into the insertion point.
        index = ~index;

        int size = this.size;
        if(index < size) {
            Object[] values = this.values;
            // Reusing a marked slot at the insertion point keeps the keys sorted, because the new
            // key belongs at that position anyway.
            if(values[index] == deleted) {
                // Reuse the deleted slot at the insertion point.
                this.keys[index] = key;
                values[index] = value;
                return;
            }
        }

        if(this.needsCompaction) {
            long[] keys = this.keys;
            // Compaction runs only when the arrays are full, where it may free room without
            // growing; the insertion point is searched again because entries moved.
            if(size >= keys.length) {
                Object[] values = this.values;
                int live = 0;
                for(int i = 0; i < size; i++) {
                    Object current = values[i];
                    if(current != deleted) {
                        if(i != live) {
                            keys[live] = keys[i];
                            values[live] = current;
                            values[i] = null;
                        }

                        live++;
                    }
                }

                this.needsCompaction = false;
                this.size = live;
                index = ~ArrayUtils.binarySearch(this.keys, live, key);
            }
        }

        int currentSize = this.size;
        if(currentSize >= this.keys.length) {
            // Grow the arrays to the next ideal size.
            int byteLength = (currentSize + 1) * 8;
            for(int shift = 4; shift < 32; shift++) {
                int idealSize = (1 << shift) - 12;
                if(byteLength <= idealSize) {
                    byteLength = idealSize;
                    break;
                }
            }

            int capacity = byteLength / 8;
            this.keys = Arrays.copyOf(this.keys, capacity);
            this.values = Arrays.copyOf(this.values, capacity);
        }

        int sizeBeforeInsert = this.size;
        if(sizeBeforeInsert - index != 0) {
            long[] keys = this.keys;
            // Shifts the entries from index up to the old size one slot to the right, opening
            // index for the new key.
            ArrayCopy.copyLongs(keys, keys, index + 1, index, sizeBeforeInsert);
            Object[] values = this.values;
            ArrayCopy.copyObjects(values, values, index + 1, index, this.size);
        }

        this.keys[index] = key;
        this.values[index] = value;
        ++this.size;
    }

    @Override // java.lang.Object
    public final Object clone() throws CloneNotSupportedException {
        // The copy gets its own key and value arrays, but it shares the value objects with this
        // map.
        Object that = super.clone();
        LongSparseMap thatSparseMap = (LongSparseMap)that;
        thatSparseMap.keys = this.keys.clone();
        thatSparseMap.values = this.values.clone();
        return thatSparseMap;
    }

    public final void remove(long key) {
        int index = ArrayUtils.binarySearch(this.keys, this.size, key);
        if(index >= 0) {
            Object[] values = this.values;
            Object deleted = SizeUtils.DELETED;
            // Removing an absent or already removed key changes nothing and leaves the flag alone.
            if(values[index] != deleted) {
                values[index] = deleted;
                this.needsCompaction = true;
            }
        }
    }

    /**
     * Returns the number of entries, compacting deleted slots first.
     */
    public final int size() {
        if(this.needsCompaction) {
            int size = this.size;
            long[] keys = this.keys;
            Object[] values = this.values;
            int live = 0;
            for(int i = 0; i < size; i++) {
                Object value = values[i];
                if(value != SizeUtils.DELETED) {
                    if(i != live) {
                        keys[live] = keys[i];
                        values[live] = value;
                        values[i] = null;
                    }

                    live++;
                }
            }

            this.needsCompaction = false;
            this.size = live;
        }

        return this.size;
    }

    public final Object valueAt(int index) {
        if(index >= 0) {
            int size = this.size;
            if(index < size) {
                if(this.needsCompaction) {
                    long[] keys = this.keys;
                    Object[] values = this.values;
                    int live = 0;
                    for(int i = 0; i < size; i++) {
                        Object value = values[i];
                        if(value != SizeUtils.DELETED) {
                            if(i != live) {
                                keys[live] = keys[i];
                                values[live] = value;
                                values[i] = null;
                            }

                            live++;
                        }
                    }

                    this.needsCompaction = false;
                    this.size = live;
                }

                return this.values[index];
            }
        }

        CoroutineErrors.fail(KeyFormat.format("Expected index to be within 0..size()-1, but was ", index));
        return null;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Calling size() first compacts, so keyAt and valueAt in the loop do not compact again and
        // the indexes stay stable.
        if(this.size() <= 0) {
            return "{}";
        }

        StringBuilder builder = new StringBuilder(this.size * 28);
        builder.append('{');
        int count = this.size;
        for(int i = 0; i < count; ++i) {
            if(i > 0) {
                builder.append(", ");
            }

            builder.append(this.keyAt(i));
            builder.append('=');
            Object value = this.valueAt(i);
            // A map stored as its own value prints as "(this Map)" instead of recursing without
            // end.
            if(value != this) {
                builder.append(value);
            }
            else {
                builder.append("(this Map)");
            }
        }

        return builder.append('}').toString();
    }

    /**
     * Create a new map with a default capacity of `10` elements.
     */
    public LongSparseMap() {
        // Ten rounds up to 14 slots, as worked out in the sized constructor.
        this(10);
    }
}
