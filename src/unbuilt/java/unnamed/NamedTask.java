/*
 * Base for named tasks: subclasses supply computeDelay, toString returns the name, and a null name
 * throws at construction.
 */
package unnamed;

public abstract class NamedTask {
    public final boolean active;
    public cj2 listener;
    public long lastId = -1L;
    public final String name;

    public NamedTask(String name, boolean active) {
        name.getClass();
        this.name = name;
        this.active = active;
    }

    public abstract long computeDelay();

    @Override
    public final String toString() {
        return this.name;
    }
}
