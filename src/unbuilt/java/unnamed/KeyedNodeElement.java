/*
 * An element that creates a KeyedNode holding its Filter key and, when rebinding, writes the same
 * key into an existing node.
 */
package unnamed;

final class KeyedNodeElement extends ActionProviderBase {
    public final Filter key;

    public KeyedNodeElement(Filter key) {
        super();
        this.key = key;
    }

    @Override
    public final void bindItemView(Node node) {
        ((KeyedNode) node).key = this.key;
    }

    @Override
    public final boolean equals(Object object2) {
        if (this == object2) {
            return true;
        }
        if (!(object2 instanceof KeyedNodeElement)) {
            return false;
        }
        // Keys are compared by reference, so two distinct Filter objects never make elements
        // equal, even if Filter.equals would match them.
        return this.key == ((KeyedNodeElement) object2).key;
    }

    @Override
    public final int hashCode() {
        // Reads key directly, so a null key throws NullPointerException here, although equals
        // accepts it.
        return this.key.hashCode();
    }

    @Override
    public final Node createItemView() {
        KeyedNode keyedNode = new KeyedNode();
        keyedNode.key = this.key;
        return keyedNode;
    }
}
