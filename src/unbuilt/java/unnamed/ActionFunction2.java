/*
 * Runs one of two callbacks chosen by mode against the shared owner, and every path returns fa3.a.
 * Mode 0 ignores its argument. The other mode reads owner.o and owner.p as the two scale values,
 * calls E on store.g with them, then hands the event to owner.b.
 */
package unnamed;

public final class ActionFunction2 implements rq0 {

    public final byte mode;
    public final za3 owner;

    public ActionFunction2(za3 owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public Object g(Object p1) {
        fa3 unit = fa3.a;
        switch (mode) {
            case 0: {
                ua3 event = (ua3) p1;
                za3 target = owner;
                // Mode 0 only sets owner.e and then calls owner.j.a(); the ua3 event is cast but
                // not otherwise used.
                target.e = true;
                target.j.a();
                return unit;
            }
            default: {
                vd0 event = (vd0) p1;
                za3 target = owner;
                ys0 handler = target.b;
                float scaleX = target.o;
                float scaleY = target.p;
                xg store = event.S();
                long saved = store.Q();
                store.I().j();
                // The finally block passes the value saved from store.Q() to c22.u, so that call
                // runs even when E or handler.a throws.
                try {
                    ((h1) store.g).E(scaleX, scaleY, 0L);
                    handler.a(event);
                } finally {
                    c22.u(store, saved);
                }
                return unit;
            }
        }
    }
}
