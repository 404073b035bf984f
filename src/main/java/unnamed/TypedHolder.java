/*
 * Declares an empty abstract class with one type parameter, usable only through subclasses.
 */
package unnamed;

public abstract class TypedHolder<T> {
}
