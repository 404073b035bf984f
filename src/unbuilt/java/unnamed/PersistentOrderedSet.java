/*
 * Persistent insertion-ordered set built on a persistent hash map from each element to an entry
 * holding its previous and next neighbours, which form a doubly linked chain. first and last mark
 * the ends of the chain, and endMarker stands for no neighbour; in EMPTY both ends are set to it.
 * Removal returns a new set and leaves this one unchanged, and iteration walks the chain from
 * first through the map.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class PersistentOrderedSet extends AbstractPersistentSet implements MutableSetMarker, Collection, EntryIteratorMarker {
    public final Object first;
    public final Object last;
    public final PersistentHashMap map;
    public static final PersistentOrderedSet EMPTY = new PersistentOrderedSet(BoxAlignment.endMarker, BoxAlignment.endMarker, PersistentHashMap.EMPTY);

    public PersistentOrderedSet(Object first, Object last, PersistentHashMap map) {
        this.first = first;
        this.last = last;
        this.map = map;
    }

    @Override // unnamed.AbstractPersistentSet
    public final int getSize() {
        this.map.getClass();
        return this.map.count;
    }

    /**
     * Returns this when the element is absent. Otherwise it removes the key and rewrites the
     * neighbours' entries so they point to each other. Example: removing a from a, b, c gives
     * previous = endMarker and next = b, so b's entry becomes (endMarker, c), first becomes b and
     * last stays c.
     */
    public final PersistentOrderedSet removeElement(Object element) {
        PersistentHashMap persistentHashMap = this.map;
        PersistentEntry entry = (PersistentEntry) persistentHashMap.get(element);
        if (entry == null) {
            return this;
        }
        Object previous = entry.previous;
        Object next = entry.next;
        HashTrieNode root = persistentHashMap.root;
        // Null elements hash to 0. A root identical to the old one means nothing was removed, so
        // the map and its count are kept; a null root means the map became empty.
        HashTrieNode newRoot = root.remove(element != null ? element.hashCode() : 0, 0, element);
        PersistentHashMap emptyMap = PersistentHashMap.EMPTY;
        if (root != newRoot) {
            persistentHashMap = newRoot == null ? emptyMap : new PersistentHashMap(newRoot, persistentHashMap.count - 1);
        }
        // Relink the neighbours of the removed element to each other
        if (previous != BoxAlignment.endMarker) {
            Object previousValue = persistentHashMap.get(previous);
            // Neighbours must be present in the map; getClass throws if the chain and the map
            // disagree.
            previousValue.getClass();
            PersistentEntry previousEntry = (PersistentEntry) previousValue;
            persistentHashMap = persistentHashMap.putEntry(previous, new PersistentEntry(previousEntry.previous, next));
        }
        if (next != BoxAlignment.endMarker) {
            Object nextValue = persistentHashMap.get(next);
            nextValue.getClass();
            PersistentEntry nextEntry = (PersistentEntry) nextValue;
            persistentHashMap = persistentHashMap.putEntry(next, new PersistentEntry(previous, nextEntry.next));
        }
        return new PersistentOrderedSet(previous != BoxAlignment.endMarker ? this.first : next, next != BoxAlignment.endMarker ? this.last : previous, persistentHashMap);
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return new PersistentIterator(this.first, this.map);
    }
}
