/*
 * The one shared element for SingletonNode. equals is identity-based and hashCode is a constant,
 * so only INSTANCE ever matches itself.
 */
package unnamed;

public final class SingletonNodeElement extends ActionProviderBase {
    public static final SingletonNodeElement INSTANCE = new SingletonNodeElement();

    @Override
    public final void bindItemView(Node node) {
        // Only casts the node, so a node of another type throws ClassCastException; nothing is
        // copied into it.
        SingletonNode singletonNode = (SingletonNode) node;
    }

    @Override
    public final boolean equals(Object object) {
        return object == this;
    }

    @Override
    public final int hashCode() {
        return 1739042953;
    }

    @Override
    public final Node createItemView() {
        // Creates a new node with the same fixed arguments on every call.
        return new SingletonNode(0, null, 15);
    }
}
