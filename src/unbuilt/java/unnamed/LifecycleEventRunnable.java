/*
 * Wraps one lifecycle event and its sink in a Runnable so the event can be forwarded later.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class LifecycleEventRunnable implements Runnable {

    public final Lifecycle.Event event;

    public final LifecycleEventSink sink;

    public boolean dispatched;

    public LifecycleEventRunnable(LifecycleEventSink lifecycleEventSink, Lifecycle.Event event) {
        this.sink = lifecycleEventSink;
        this.event = event;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Forwards the event only once.
        if (!this.dispatched) {
            this.sink.handleEvent(this.event);
            // The flag is set only after handleEvent returns, so if it throws, a later run tries
            // again.
            this.dispatched = true;
        }
    }
}
