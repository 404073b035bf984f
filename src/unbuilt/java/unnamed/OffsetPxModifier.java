/*
 * Modifier element that creates and updates an OffsetPxNode from a single offset function, setting
 * rtlAware to true on every node it creates or updates.
 */
package unnamed;

final class OffsetPxModifier extends NodeElement {
    public final ComposeFunction1 offset;

    public OffsetPxModifier(ComposeFunction1 offset) {
        this.offset = offset;
    }

    @Override
    public final ModifierNode2 create() {
        OffsetPxNode offsetPxNode = new OffsetPxNode();
        offsetPxNode.offset = this.offset;
        offsetPxNode.rtlAware = true;
        return offsetPxNode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        OffsetPxModifier offsetPxModifier = obj instanceof OffsetPxModifier ? (OffsetPxModifier) obj : null;
        // Offsets are compared by reference, so two elements that wrap equal but distinct
        // functions are not equal.
        return offsetPxModifier != null && this.offset == offsetPxModifier.offset;
    }

    @Override
    public final int hashCode() {
        // 1231 is Boolean.hashCode(true), standing for the constant rtlAware flag.
        return (this.offset.hashCode() * 31) + 1231;
    }

    @Override
    public final String toString() {
        return "OffsetPxModifier(offset=" + this.offset + ", rtlAware=true)";
    }

    @Override
    public final void update(ModifierNode2 modifierNode2) {
        OffsetPxNode offsetPxNode = (OffsetPxNode) modifierNode2;
        // The comparison runs before the fields are overwritten. A different function or a cleared
        // flag calls setNeedsUpdate(false) on the node's coordinator.
        if (offsetPxNode.offset != this.offset || !offsetPxNode.rtlAware) {
            ComposeUtils.getNodeCoordinator(offsetPxNode).setNeedsUpdate(false);
        }
        offsetPxNode.offset = this.offset;
        offsetPxNode.rtlAware = true;
    }
}
