/*
 * Stateless AlertScope exposed as the single shared INSTANCE.
 */
package unnamed;

public final class DefaultInstance implements AlertScope {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
