/*
 * Adapts a source flow: the downstream transform, the Room database and the filter are wrapped
 * together in androidx.room.coroutines.b, and the source is collected into that wrapper.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

// Collects the source through a Room wrapper around the given collector.
public final class FilteredSource implements ItemFlow {
    public final ItemFlow source;
    public final androidx.room.d database;
    public final Filter filter;

    public FilteredSource(ItemFlow source, androidx.room.d database, Filter filter) {
        this.source = source;
        this.database = database;
        this.filter = filter;
    }

    @Override
    public Object collect(ResultTransform transform, SuspendContinuation cont) {
        androidx.room.coroutines.b filtering = new androidx.room.coroutines.b(transform, database, filter);
        Object result = source.collect(filtering, cont);
        // The suspension marker is passed through so the caller suspends; any other result from
        // the source is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
