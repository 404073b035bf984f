/*
 * Keeps entries in a linked chain tracked by head, tail and size and hands out ReversibleIterator
 * walks over it, recording each iterator as a weak key in listeners so it is dropped once nothing
 * else refers to it. Equality, hashing and the string form are all built on that iteration order.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class WeakIterableMap implements Iterable {
    public LinkedEntry head;
    /**
     * Iterators are the weak keys here; the Boolean value is only a placeholder.
     */
    public final WeakHashMap listeners = new WeakHashMap();
    public int size = 0;
    public LinkedEntry tail;


    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof WeakIterableMap)) {
            return false;
        }
        WeakIterableMap weakIterableMap = (WeakIterableMap) obj;
        // Different sizes end the comparison before any iteration.
        if (this.size != weakIterableMap.size) {
            return false;
        }
        Iterator it = iterator();
        Iterator it2 = weakIterableMap.iterator();

        ReversibleIterator reversibleIterator = (ReversibleIterator) it;
        while (reversibleIterator.hasNext() && it2.hasNext()) {
            Map.Entry entry = (Map.Entry) reversibleIterator.next();
            Object next = it2.next();
            // Entries are compared pairwise in order, so the same entries in another order are not
            // equal.
            if ((entry == null && next != null) || (entry != null && !entry.equals(next))) {
                return false;
            }
        }

        // Both walks must end together; if either side still has entries, the maps are unequal.
        return !reversibleIterator.hasNext() && !it2.hasNext();
    }

    @Override
    public final int hashCode() {
        Iterator it = iterator();
        int iHashCode = 0;
        while (true) {
            ReversibleIterator reversibleIterator = (ReversibleIterator) it;
            if (!reversibleIterator.hasNext()) {
                return iHashCode;
            }
            // Sum of the entry hashes, so an empty map hashes to 0.
            iHashCode += ((Map.Entry) reversibleIterator.next()).hashCode();
        }
    }

    @Override
    public final Iterator iterator() {
        ReversibleIterator reversibleIterator = new ReversibleIterator(this.head, this.tail, (byte) 0);
        this.listeners.put(reversibleIterator, Boolean.FALSE);
        return reversibleIterator;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        ReversibleIterator reversibleIterator = (ReversibleIterator) iterator();
        while (reversibleIterator.hasNext()) {
            sb.append(((Map.Entry) reversibleIterator.next()).toString());
            // The separator goes only between entries, giving "[]" for an empty map and "[a, b]"
            // for two entries.
            if (reversibleIterator.hasNext()) {
                sb.append(", ");
            }
        }

        sb.append("]");
        return sb.toString();
    }
}
