/*
 * Two float operations: combining two values and transforming one value.
 */
package unnamed;

public interface FloatOperator {
    float combine(float left, float right);

    float transform(float value);
}
