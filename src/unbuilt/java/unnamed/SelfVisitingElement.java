/*
 * Passes itself to the visitor's visit method, so the visitor chooses the handling by type.
 */
package unnamed;

public final class SelfVisitingElement extends UiEvent {
    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }
}
