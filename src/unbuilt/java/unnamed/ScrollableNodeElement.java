/*
 * Modifier element wrapping an InteractionHolder. createNode builds a fresh node from the state,
 * and updateNode passes the current state to an existing node through m1. Equality and hashing
 * depend only on the state.
 */
package unnamed;

final class ScrollableNodeElement extends NodeElement {
    public final InteractionHolder state;

    public ScrollableNodeElement(InteractionHolder interactionHolder) {
        this.state = interactionHolder;
    }

    @Override
    public final ModifierNode2 createNode() {
        return new androidx.compose.foundation.f(this.state, null, 6);
    }

    @Override
    public final void updateNode(ModifierNode2 node) {
        // The cast assumes the node came from createNode and throws ClassCastException otherwise.
        androidx.compose.foundation.f targetNode = (androidx.compose.foundation.f) node;
        targetNode.m1(this.state);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScrollableNodeElement)) {
            return false;
        }
        InteractionHolder differentState = ((ScrollableNodeElement) other).state;
        if (!Equality.areEqual(this.state, differentState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        InteractionHolder interactionHolder = this.state;
        int result = 0;
        // A null state hashes to 0.
        if (interactionHolder != null) {
            result = interactionHolder.hashCode();
        }
        return result;
    }
}
