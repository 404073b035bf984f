/*
 * Memberless abstract base that lets subclasses be typed as ComposableFactory implementations.
 */
package unnamed;

public abstract class ExpandableMarker implements ComposableFactory {
}
