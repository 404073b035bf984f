/*
 * Two conversions, one given a TransformScope and a value, one given only a value.
 */
package unnamed;

public interface Transformer {
    Object apply(TransformScope scope, Object any);

    Object transform(Object value);
}
