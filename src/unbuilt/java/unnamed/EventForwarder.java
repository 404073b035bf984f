/*
 * Implements EventSink by passing each payload and event code unchanged to the single EventHandler
 * given at construction.
 */
package unnamed;

public final class EventForwarder implements EventSink {
    public final EventHandler listener; // the single receiving listener

    public EventForwarder(EventHandler listener) {
        this.listener = listener;
    }

    @Override
    public final void onEvent(EventPayload payload, int event) {
        listener.handle(payload, event);
    }
}
