/*
 * Runs one of three deferred actions, chosen by kind, when a() is called, using the payload and
 * value captured at construction. Kinds 0 and 1 call into the payload, and any other kind builds a
 * new y23.
 */
package unnamed;

import kotlin.collections.EmptyList;

public final class ActionThunk implements qq0 {
    public final byte kind;
    public final Object payload;
    public final long value;

    public ActionThunk(Object payload, long value, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.value = value;
    }

    @Override
    public final Object a() {
        switch (kind) {
            // The payload must really be an sn2; casting through pq first does not loosen that.
            case 0: return ((sn2) (pq) payload).b(value);
            case 1: ((rq0) payload).g(value); return fa3.a;
            default: {
                String str = (String) payload;
                EmptyList empty = EmptyList.c;
                // Each call builds its own paging state from two EmptyList.c values and 100,
                // wrapped by e22 with null.
                ba3 pagingState = new ba3(empty, empty, 100);
                e22 pagingPayload = new e22(null, pagingState);
                long pagedValue = value;
                return new y23(str, pagedValue, pagingPayload, null);
            }
        }
    }
}
