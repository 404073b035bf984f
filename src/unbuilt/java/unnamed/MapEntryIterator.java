/*
 * Walks a StateMap's entries one step ahead: nextEntry holds what the next call returns, and
 * previousEntry holds what was last returned, which remove deletes. Depending on variant, next
 * yields an entry view, the key or the value. A modification count, captured at construction and
 * again after each remove, detects outside changes to the map, but only remove checks it.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator, EntryIteratorMarker {
    public int expectedModCount;
    public final StateMap map;
    public Map.Entry nextEntry;
    public final Iterator entryIterator;
    public Map.Entry previousEntry;
    public final byte variant;

    public MapEntryIterator(StateMap map, Iterator entryIterator, byte b) {
        this.variant = b;
        this.map = map;
        this.entryIterator = entryIterator;
        this.expectedModCount = map.currentRecord().modification;
        // Primes nextEntry so that hasNext is correct before the first call to next.
        advance();
    }

    public final void advance() {
        this.previousEntry = this.nextEntry;
        this.nextEntry = this.entryIterator.hasNext() ? (Map.Entry) this.entryIterator.next() : null;
    }

    @Override
    public final boolean hasNext() {
        return this.nextEntry != null;
    }

    @Override
    public final Object next() {
        switch (this.variant) {
            case 0:
                // Advancing moves the current entry into previousEntry, and the returned
                // IteratorEntry wraps this iterator. When the iterator is exhausted, previousEntry
                // becomes null and the call throws.
                advance();
                if (this.previousEntry != null) {
                    return new IteratorEntry(this);
                }
                throw new IllegalStateException();
            case 1:
                Map.Entry entry = this.nextEntry;
                if (entry == null) {
                    throw new IllegalStateException();
                }
                advance();
                return entry.getKey();
            default:
                Map.Entry entry2 = this.nextEntry;
                if (entry2 == null) {
                    throw new IllegalStateException();
                }
                advance();
                return entry2.getValue();
        }
    }

    @Override
    public final void remove() {
        StateMap stateMap = this.map;
        if (stateMap.currentRecord().modification != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        Map.Entry entry = this.previousEntry;
        if (entry == null) {
            throw new IllegalStateException();
        }
        stateMap.remove(entry.getKey());
        // Clearing previousEntry makes a second remove without an intervening next throw
        // IllegalStateException.
        this.previousEntry = null;
        this.expectedModCount = stateMap.currentRecord().modification;
    }
}
