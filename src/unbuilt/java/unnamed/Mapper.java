/*
 * Contract for turning one value into another, with or without an ai2 scope.
 */
package unnamed;

public interface Mapper {

    Object map(Object value);

    Object mapWith(ai2 scope, Object value);
}
