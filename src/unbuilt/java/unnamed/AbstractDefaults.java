/*
 * Abstract traversal node exposing one shared default ScopeKey constant.
 */
package unnamed;

public abstract class AbstractDefaults extends Node implements TraversalNode {
   public static final ScopeKey defaultSpec = new ScopeKey((byte) 15);
}
