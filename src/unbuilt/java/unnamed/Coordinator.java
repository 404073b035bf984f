/*
 * Creates a CloseableRegistry and an ActionObserver bound to this instance at construction. onDone
 * starts null until it is assigned.
 */
package unnamed;

public final class Coordinator {
    public final CloseableRegistry listener = new CloseableRegistry(this, (byte) 0);
    public final ActionObserver worker;
    public Action onDone;

    public Coordinator(Config deduplicate) {
        this.worker = new ActionObserver(this, deduplicate);
    }
}
