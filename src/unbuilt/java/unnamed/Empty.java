/*
 * Single shared, stateless instance of this ze1 subclass, reached through INSTANCE.
 */
package unnamed;

public final class Empty extends ze1 {
    public static final Empty INSTANCE = new Empty();
}
