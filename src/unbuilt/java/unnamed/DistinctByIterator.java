/*
 * Lazily yields elements of the wrapped iterator whose key, computed by keySelector, has not
 * appeared before, so the first occurrence of each key is kept in source order.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;

public final class DistinctByIterator extends AbstractIterator {
    public final Iterator iterator;
    public final Filter keySelector;
    /**
     * Grows by one key for each distinct element yielded and is never cleared, so memory grows
     * with the number of distinct keys.
     */
    public final HashSet seenKeys;

    public DistinctByIterator(Iterator iterator, Filter keySelector) {
        super();
        iterator.getClass();
        this.iterator = iterator;
        this.keySelector = keySelector;
        seenKeys = new HashSet<>();
    }

    @Override
    public final void computeNext() {
        while (true) {
            Iterator iterator = this.iterator;
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            Object key = keySelector.invoke(next);
            // HashSet.add returns false for a repeated key, so with keys a, b, a the third element
            // is skipped; state 1 marks a value as ready and state 2 marks the end.
            if (seenKeys.add(key)) {
                value = next;
                state = 1;
                return;
            }
        }
        state = 2;
    }
}
