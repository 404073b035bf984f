/*
 * Supplies an empty node as the item view, and binding only casts the given node to ItemNode.
 */
package unnamed;

public abstract class ActionProviderBase implements NodeProvider {
    public Node createItemView() {
        return new EmptyNode();
    }

    public void bindItemView(Node node) {
        ItemNode itemNode = (ItemNode) node;
    }
}
