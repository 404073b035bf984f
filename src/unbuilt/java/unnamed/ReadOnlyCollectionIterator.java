/*
 * Iterator over a BackingTable that captures the table, a kind, an owner and the table's size when
 * it is constructed. Because the collection is read-only, remove always throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

public final class ReadOnlyCollectionIterator implements Iterator, EntryIteratorMarker {
    public int index;
    public final BackingTable collection;
    public final int kind;
    public final RangeSupport owner;
    public final int size;

    public ReadOnlyCollectionIterator(BackingTable map, int kind, EntrySelector expectedVersion, RangeSupport owner) {
        this.collection = map;
        this.kind = kind;
        this.owner = owner;
        // size is fixed at construction, so later changes to map.size are not reflected in this
        // field.
        this.size = map.size;
    }

    @Override
    public final boolean hasNext() {
        throw null;
    }

    @Override
    public final Object next() {
        throw null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
