/*
 * Collection view over a HashStore's elements, addressed by index: lookups use indexOf, removals
 * use removeAt and reads use getElement, so every removal made here writes through to the store.
 * add and addAll always throw UnsupportedOperationException.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class ValuesCollection implements Collection {
    public final HashStore map;
    
    public ValuesCollection(final HashStore map) {
        this.map = map;
    }
    
    @Override
    public boolean add(final Object o) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public boolean addAll(final Collection objects) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public void clear() {
        this.map.clear();
    }
    
    @Override
    public boolean contains(final Object o) {
        return this.map.indexOf(o) >= 0;
    }

    @Override
    public boolean containsAll(final Collection objects) {
        // Returns false at the first element not found, so an empty argument yields true.
        final Iterator i = objects.iterator();
        while (i.hasNext()) {
            if (!this.contains(i.next())) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }
    
    @Override
    public Iterator iterator() {
        return new IndexedIterator(this.map, (byte) 1);
    }

    @Override
    public boolean remove(final Object o) {
        final HashStore map = this.map;
        final int index = map.indexOf(o);
        if (index >= 0) {
            map.removeAt(index);
            return true;
        }
        return false;
    }
    
    @Override
    public boolean removeAll(final Collection objects) {
        final HashStore map = this.map;
        // size is cached and reduced on each removal, and i steps back, because the loop relies on
        // removeAt moving the next element into the freed index; removing at index 2 leaves the
        // next element at 2, which is then checked.
        int size = map.size;
        boolean modified = false;
        int i = 0;
        while (i < size) {
            if (objects.contains(map.getElement(i))) {
                map.removeAt(i);
                --i;
                --size;
                modified = true;
            }
            ++i;
        }
        return modified;
    }

    @Override
    public boolean retainAll(final Collection objects) {
        final HashStore map = this.map;
        int size = map.size;
        boolean modified = false;
        int i = 0;
        while (i < size) {
            // Same index walk as removeAll with the test inverted, so only elements the argument
            // contains are kept.
            if (!objects.contains(map.getElement(i))) {
                map.removeAt(i);
                --i;
                --size;
                modified = true;
            }
            ++i;
        }
        return modified;
    }
    
    @Override
    public int size() {
        return this.map.size;
    }
    
    @Override
    public Object[] toArray(final Object[] array) {
        final HashStore map = this.map;
        final int size = map.size;
        Object[] target;
        // An array that is too small is replaced by a new one of the same component type and exact
        // size; a larger one gets null just after the last element, as the Collection contract
        // asks.
        if (array.length < size) {
            target = (Object[])Array.newInstance(array.getClass().getComponentType(), size);
        }
        else {
            target = array;
        }
        for (int i = 0; i < size; ++i) {
            target[i] = map.getElement(i);
        }
        if (target.length > size) {
            target[size] = null;
        }
        return target;
    }
    
    @Override
    public Object[] toArray() {
        final HashStore map = this.map;
        final int size = map.size;
        final Object[] result = new Object[size];
        for (int i = 0; i < size; ++i) {
            result[i] = map.getElement(i);
        }
        return result;
    }
}
