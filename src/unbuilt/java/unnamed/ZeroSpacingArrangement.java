/*
 * Shared singleton of ArrangerBase that declares nothing beyond its INSTANCE field.
 */
package unnamed;

public final class ZeroSpacingArrangement extends ArrangerBase {
    public static final ZeroSpacingArrangement INSTANCE = new ZeroSpacingArrangement();
}
