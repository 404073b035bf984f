/*
 * Creates a PainterNode that holds the target and, on update, overwrites its painter with the
 * current target; two elements are equal only when they hold the same target object.
 */
package unnamed;

final class ProviderElement extends ActionProviderBase {
    public final Filter target;

    public ProviderElement(Filter filter) {
        this.target = filter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ProviderElement) {
            return this.target == ((ProviderElement) obj).target;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null target throws here, and elements built from the same target object share a hash.
        return this.target.hashCode();
    }

    @Override // unnamed.ActionProviderBase
    public final Node createItemView() {
        PainterNode painterNode = new PainterNode();
        painterNode.painter = this.target;
        return painterNode;
    }

    @Override // unnamed.ActionProviderBase
    public final void bindItemView(Node node) {
        ((PainterNode) node).painter = this.target;
    }
}
