/*
 * Iterates the keys or values of an IndexedMap, or the items of an IndexedSet, by position, and
 * supports removing the element just returned.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator implements Iterator, EntryIteratorMarker {
    public int size;
    public int index;
    public boolean canRemove;
    public Object source;
    /**
     * 0 means map keys, 1 means map values, and any other value means set items.
     */
    public byte kind;

    public IndexedIterator(IndexedMap map, byte kind) {
        this(map.size);
        this.kind = kind;
        this.source = map;
    }

    public IndexedIterator(IndexedSet set) {
        this(set.size);
        this.kind = (byte) 2;
        this.source = set;
    }

    /**
     * The size is captured once and afterwards changes only through remove, not through other
     * changes to the source.
     */
    public IndexedIterator(int size) {
        this.size = size;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            ErrorReporter.noSuchElement();
            return null;
        } else {
            int i = this.index;
            Object obj = switch (this.kind) {
                case 0 -> ((IndexedMap) this.source).keyAt(i);
                case 1 -> ((IndexedMap) this.source).valueAt(i);
                default -> ((IndexedSet) this.source).items[i];
            };
            this.index++;
            this.canRemove = true;
            return obj;
        }
    }

    @Override
    public final void remove() {
        if (this.canRemove) {
            // Steps the index back so the element that shifts into the removed slot is returned
            // next. For example, with size 3 after next() returned index 1, index becomes 1 and
            // size 2. A second remove without next() fails.
            int i = this.index - 1;
            this.index = i;
            switch (this.kind) {
                case 0, 1:
                    ((IndexedMap) this.source).removeAt(i);
                    break;
                default:
                    ((IndexedSet) this.source).removeAt(i);
                    break;
            }
            this.size--;
            this.canRemove = false;
        } else {
            Logger.throwIllegalState("Call next() before removing an element.");
        }
    }
}
