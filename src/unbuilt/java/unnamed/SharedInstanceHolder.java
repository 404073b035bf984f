/*
 * Holds the one shared instance of this MarkerBase subclass, created once in the static
 * initializer.
 */
package unnamed;

public final class SharedInstanceHolder extends MarkerBase {
    public static final SharedInstanceHolder INSTANCE;

    static {
        INSTANCE = new SharedInstanceHolder();
    }
}
