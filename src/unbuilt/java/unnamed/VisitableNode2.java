/*
 * A UiEvent whose accept hands itself to the visitor's visit method.
 */
package unnamed;

public final class VisitableNode2
extends UiEvent {

    @Override // unnamed.UiEvent
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }
}
