/*
 * Owns a single ValueStore that is created with the holder and never reassigned.
 */
package unnamed;

public final class StateHolder {
    public final ValueStore store = new ValueStore();
}
