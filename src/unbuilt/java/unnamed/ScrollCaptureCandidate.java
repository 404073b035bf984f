/*
 * Immutable holder pairing a layout node with its depth, its viewport bounds in the window and its
 * coordinate transform. equals is not overridden, so two instances compare by identity.
 */
package unnamed;

public final class ScrollCaptureCandidate {
    public final LayoutNode node;
    public final int depth;
    public final ViewportBounds viewportBoundsInWindow;
    public final CoordinateTransform coordinates;

    public ScrollCaptureCandidate(LayoutNode layoutNode, int depth, ViewportBounds viewportBounds, CoordinateTransform coordinateTransform) {
        this.node = layoutNode;
        this.depth = depth;
        this.viewportBoundsInWindow = viewportBounds;
        this.coordinates = coordinateTransform;
    }

    @Override
    public final String toString() {
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBoundsInWindow + ", coordinates=" + this.coordinates + ')';
    }
}
