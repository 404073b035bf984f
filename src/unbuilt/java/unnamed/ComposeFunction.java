/*
 * Declares a function type whose invoke takes three Objects and returns an Object.
 */
package unnamed;

public interface ComposeFunction extends BaseFunction {
    Object invoke(Object pageIndex, Object dialogAlignment, Object contentPadding);
}
