/*
 * Process-wide singleton that owns one t80 store and is reached through getInstance.
 */
package unnamed;

public final class Session extends jw1 {
    /**
     * volatile makes the instance written inside the lock visible to threads that read it on the
     * unlocked fast path.
     */
    public static volatile Session instance;
    public static final uh helper = new uh((byte) 0);

    public final t80 store = new t80();

    // Lazily creates the shared instance with double-checked locking.
    public static Session getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (Session.class) {
            if (instance == null) {
                instance = new Session();
            }
        }
        return instance;
    }
}
