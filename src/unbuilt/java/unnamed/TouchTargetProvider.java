/*
 * Marker interface that adds no members to ObserverBase.
 */
package unnamed;

public interface TouchTargetProvider extends ObserverBase {}
