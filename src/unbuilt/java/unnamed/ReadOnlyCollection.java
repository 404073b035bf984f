/*
 * A Collection over an ArraySet created with argument 6. Despite the exception text, most mutators
 * delegate to that set: add, remove, removeAll, retainAll and clear all change it. Only addAll and
 * removeIf throw UnsupportedOperationException. Queries read the set's size field and contains
 * directly, and the iterator wraps an ArraySetIterator over the same set, so it sees later changes
 * made through this wrapper.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.function.Predicate;

public final class ReadOnlyCollection implements Collection, CollectionMarker {
    public final ArraySet backingSet;

    public ReadOnlyCollection() {
        this.backingSet = new ArraySet(6);
    }

    @Override
    public final void clear() {
        this.backingSet.clear();
    }

    @Override
    public boolean add(Object obj) {
        return this.backingSet.add(obj);
    }

    @Override
    public boolean removeIf(Predicate predicate) {
        // Rejects every call, even if no element would match the predicate.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(Collection elements) {
        // Rejects every call, including an empty argument, although add accepts single elements.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean contains(Object element) {
        return this.backingSet.contains(element);
    }

    @Override
    public boolean containsAll(Collection elements) {
        // Checks each element one at a time and stops at the first one missing; an empty argument
        // returns true.
        for (Object obj : elements) {
            if (!this.backingSet.contains(obj)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        return this.backingSet.size == 0;
    }

    @Override
    public Iterator iterator() {
        return new androidx.collection.c(new ArraySetIterator(this.backingSet));
    }

    @Override
    public boolean remove(Object obj) {
        return this.backingSet.remove(obj);
    }

    @Override
    public boolean removeAll(Collection collection) {
        return this.backingSet.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection collection) {
        return this.backingSet.retainAll(collection);
    }

    @Override
    public int size() {
        return this.backingSet.size;
    }

    @Override
    public Object[] toArray() {
        // Both array conversions are passed this wrapper, not the backing set.
        return CollectionArrays.toObjectArray(this);
    }

    @Override
    public Object[] toArray(Object[] tArr) {
        return CollectionArrays.toTypedArray(this, tArr);
    }
}
