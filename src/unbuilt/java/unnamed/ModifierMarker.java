/*
 * Marker interface extending ModifierNode with no members of its own.
 */
package unnamed;

public interface ModifierMarker extends ModifierNode {}
