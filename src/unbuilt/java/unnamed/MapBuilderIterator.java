/*
 * Walks a MapBuilder slot by slot: index is the next slot to read, bounded by MapBuilder.b, and
 * lastIndex is the slot just returned. expectedModCount is checked on each step by
 * checkForComodification, and initNext is called at construction and after every returned element.
 */
package unnamed;

import java.util.Iterator;

import kotlin.collections.builders.MapBuilder;

/**
 * Iterates over a MapBuilder: kind 0 yields entries, kind 1 keys, any other kind values.
 */
public final class MapBuilderIterator extends MapBuilderIteratorBase implements Iterator, EntryIteratorMarker
{
    public final byte kind;
    
    /**
     * lastIndex starts at -1 because nothing has been returned yet, and the expected count is
     * taken from MapBuilder.c when the iterator is created.
     */
    public MapBuilderIterator(final MapBuilder mapBuilder, final byte kind) {
        super(0);
        this.kind = kind;
        this.map = mapBuilder;
        this.lastIndex = -1;
        this.expectedModCount = MapBuilder.c(mapBuilder);
        this.initNext();
    }
    
    @Override
    public final Object next() {
        // Each branch checks for comodification, then returns the slot at index and advances; past
        // the bound it calls ErrorReporter.noSuchElement and returns null if that call returns.
        final byte kind = this.kind;
        Object result = null;
        switch (kind) {
            default: {
                this.checkForComodification();
                final MapBuilder mapBuilder = (MapBuilder)this.map;
                if (this.index < MapBuilder.b(mapBuilder)) {
                    this.lastIndex = this.index++;
                    final Object[] values = MapBuilder.e(mapBuilder);
                    // The value sits in MapBuilder.e at the same slot as its key.
                    result = values[this.lastIndex];
                    this.initNext();
                }
                else {
                    ErrorReporter.noSuchElement();
                }
                return result;
            }
            case 1: {
                this.checkForComodification();
                final MapBuilder mapBuilder = (MapBuilder)this.map;
                if (this.index < MapBuilder.b(mapBuilder)) {
                    this.lastIndex = this.index++;
                    // The key is read from MapBuilder.a at the slot just consumed.
                    result = MapBuilder.a(mapBuilder)[this.lastIndex];
                    this.initNext();
                }
                else {
                    ErrorReporter.noSuchElement();
                }
                return result;
            }
            case 0: {
                this.checkForComodification();
                final MapBuilder mapBuilder = (MapBuilder)this.map;
                if (this.index < MapBuilder.b(mapBuilder)) {
                    final int current = this.index;
                    this.index = current + 1;
                    this.lastIndex = current;
                    // The entry keeps the map and the slot number rather than a copy of the key
                    // and value.
                    result = new MapEntryRef(mapBuilder, current);
                    this.initNext();
                }
                else {
                    ErrorReporter.noSuchElement();
                }
                return result;
            }
        }
    }
}
