/*
 * A map stored in the parallel arrays it inherits from BaseArrayMap: one hash slot per entry in
 * hashes and two slots per entry in array. The entry, key and value views are each created on
 * first request and cached in a public field, so later calls return the same object. The bulk
 * helpers loop over a collection and call the inherited single-key lookup or removal for each
 * element. putAll grows both arrays once, before inserting each entry through put.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Map;
import java.util.Set;

public final class ArrayHashMap extends BaseArrayMap implements Map {
    /**
     * Null until entrySet() first runs, then reused; keySetView and valuesView follow the same
     * pattern.
     */
    public EntrySet entrySetView;
    public KeySet keySetView;
    public ValuesCollection valuesView;

    @Override
    public final Set entrySet() {
        EntrySet entrySet = this.entrySetView;
        if (entrySet != null) {
            return entrySet;
        }
        EntrySet entrySet2 = new EntrySet(this);
        this.entrySetView = entrySet2;
        return entrySet2;
    }

    /**
     * Stops at the first key that is missing; an empty collection returns true.
     */
    public final boolean containsAllKeys(Collection collection) {
        for (Object obj : collection) {
            if (!super.containsKey(obj)) {
                return false;
            }
        }
        return true;
    }

    public final boolean removeAllKeys(Collection collection) {
        int i = this.size;
        for (Object obj : collection) {
            super.remove(obj);
        }
        // True only if the size changed, that is, if at least one key was present and removed.
        return i != this.size;
    }

    @Override
    public final Set keySet() {
        KeySet keySet = this.keySetView;
        if (keySet != null) {
            return keySet;
        }
        KeySet keySet2 = new KeySet(this);
        this.keySetView = keySet2;
        return keySet2;
    }

    @Override
    public final void putAll(Map map) {
        int i = this.size + map.size();
        int i2 = this.size;
        int[] iArr = this.hashes;
        // Grows to fit the case where no incoming key already exists; for example, size 3 plus 4
        // incoming gives hashes of length 7 and array of length 14.
        if (iArr.length < i) {
            this.hashes = Arrays.copyOf(iArr, i);
            this.array = Arrays.copyOf(this.array, i * 2);
        }
        // The size read before growing must still hold, or the copy happened while the map was
        // changing.
        if (this.size != i2) {
            throw new ConcurrentModificationException();
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection values() {
        ValuesCollection valuesCollection = this.valuesView;
        if (valuesCollection != null) {
            return valuesCollection;
        }
        ValuesCollection valuesCollection2 = new ValuesCollection(this);
        this.valuesView = valuesCollection2;
        return valuesCollection2;
    }

    public ArrayHashMap(int i) {
        super(i);
    }
}
