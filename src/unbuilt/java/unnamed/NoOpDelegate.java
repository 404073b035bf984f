/*
 * Holds an index, name and description, and supplies lifecycle callbacks that each reject the
 * call. Each callback fails on a null connection and otherwise throws IllegalStateException, so a
 * callback is usable only where a subclass overrides it.
 */
package unnamed;

public abstract class NoOpDelegate {
    public final int index;
    public final String name;
    public final String description;

    public NoOpDelegate(int index, String name, String description) {
        this.index = index;
        this.name = name;
        this.description = description;
    }

    public void onStart(Connection connection) {
        // Calling getClass makes a null connection fail with NullPointerException before the
        // IllegalStateException is reached; every callback below repeats this pattern.
        connection.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onStop(Connection connection) {
        connection.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onPause(Connection connection) {
        connection.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onResume(Connection connection) {
        connection.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onCreate(Connection connection) {
        connection.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onDestroy(Connection connection) {
        connection.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    /**
     * Like the void callbacks, this never returns a state unless a subclass overrides it.
     */
    public LifecycleState onCreateState(Connection connection) {
        connection.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }
}
