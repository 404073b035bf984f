/*
 * Wraps a sequence source as an Iterable; each iterator() call builds a new SequenceIterator over
 * the same source.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceIterable implements Iterable, SequenceMarker {
    public final SequenceSource source;

    public SequenceIterable(SequenceSource source) {
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        return new SequenceIterator(this.source);
    }
}
