/*
 * Singleton holder exposing a default spec constant taken from v62.
 */
package unnamed;

public final class Defaults3 {

    public static final Defaults3 INSTANCE = new Defaults3();
    public static final v62 DEFAULT_SPEC = v62.i;
}
