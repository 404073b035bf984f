/*
 * Holds a ScopeMap plus three status flags; clear scans the map's slot groups before emptying it.
 */
package unnamed;

public final class ObjectMapHolder implements StateObserver {

    public boolean pending;
    public boolean disposed;
    public boolean active = true;
    public final ScopeMap scopes = new ScopeMap();

    // Visits every list stored in the map, then clears the map.
    public final void clear() {
        ScopeMap scopeMap = this.scopes;
        Object[] values = scopeMap.values;
        long[] metadata = scopeMap.metadata;
        // Groups are read from metadata words up to index length - 2; with fewer than two words
        // the scan is skipped and only the final clear runs.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                // A word that fails this mask test is skipped whole, without looking at its slots.
                if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                    // Every group before the last reads 8 slots and the last reads 7, because at
                    // group == lastGroup the shift yields 1; e.g. with 3 metadata words, group 0
                    // reads 8 and group 1 reads 7.
                    int slots = 8 - ((~(group - lastGroup)) >>> 31);
                    for (int slot = 0; slot < slots; slot++) {
                        // A control byte below 128 marks a slot to read, and its value sits at
                        // index group * 8 + slot.
                        if ((255 & word) < 128) {
                            Object value = values[(group << 3) + slot];
                            if (value instanceof ScopeList) {
                                androidx.collection.e list = (ScopeList) value;
                                Object[] items = list.a;
                                int count = list.b;
                                for (int index = 0; index < count; index++) {
                                    Object item = items[index];
                                }
                            }
                        }
                        word >>= 8;
                    }
                    if (slots != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                } else {
                    group++;
                }
            }
        }
        scopeMap.clear();
    }
}
