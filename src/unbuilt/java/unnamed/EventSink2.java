/*
 * Abstract receiver whose subclasses handle one EventData per accept call.
 */
package unnamed;

public abstract class EventSink2 {
    public abstract void accept(EventData event);
}
