/*
 * Factory interface for ValueResult: it creates an empty result, one from an int array or one from
 * a float start value, and reports whether it is empty.
 */
package unnamed;

public interface ValueProvider {
    ValueResult createEmpty();

    ValueResult createFromArray(int[] startValues);

    ValueResult create(float startValue);

    boolean isEmpty();
}
