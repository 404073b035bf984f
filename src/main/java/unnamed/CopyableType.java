/*
 * Marker interface with a type parameter that only extends Cloneable.
 */
package unnamed;

public interface CopyableType<T> extends Cloneable {
}
