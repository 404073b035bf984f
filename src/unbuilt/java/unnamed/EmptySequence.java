/*
 * Shared empty sequence: iterating it yields nothing, and dropping any count returns the same
 * singleton.
 */
package unnamed;

import java.util.Iterator;

public final class EmptySequence implements IndexedSequence, IterableMarker {
	public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public final IndexedSequence drop(int n) {
        return INSTANCE;
    }
}
