/*
 * Marker interface that adds no members to DecayBase.
 */
package unnamed;

public interface FlingDecay extends DecayBase {}
