/*
 * Holds one shared SeedKey constant built from a fixed byte.
 */
package unnamed;

public abstract class DefaultKeys {
   public static final SeedKey key = new SeedKey((byte)13);
}
