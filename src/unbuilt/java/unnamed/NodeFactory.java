/*
 * Single-method interface that builds a SuspendAction from NodeParams.
 */
package unnamed;

public interface NodeFactory {
    public SuspendAction create(NodeParams nodeParams);
}
