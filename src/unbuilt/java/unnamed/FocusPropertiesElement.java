/*
 * Wraps a FocusPropertiesBlock so a modifier element can create a FocusPropertiesNode holding it,
 * and later push a new scope into an existing node in place. Equality compares the scopes, while
 * the hash uses the scope's block field.
 */
package unnamed;

final class FocusPropertiesElement extends ModifierNodeElement {
    public final FocusPropertiesBlock scope;

    public FocusPropertiesElement(FocusPropertiesBlock scope) {
        this.scope = scope;
    }

    @Override
    public final ModifierNode2 create() {
        FocusPropertiesNode node = new FocusPropertiesNode();
        node.scope = this.scope;
        return node;
    }

    /**
     * The cast is unchecked, so the node passed must be a FocusPropertiesNode, such as one made by
     * create.
     */
    @Override
    public final void update(ModifierNode2 node) {
        ((FocusPropertiesNode) node).scope = this.scope;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FocusPropertiesElement) {
                FocusPropertiesElement other = (FocusPropertiesElement) o;
                if (this.scope.equals(other.scope)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.scope.block.hashCode();
    }

    @Override
    public final String toString() {
        return "FocusPropertiesElement(scope=" + this.scope + ")";
    }
}
