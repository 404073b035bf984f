/*
 * Accepts a visitor by passing itself to visit, which completes double dispatch.
 */
package unnamed;

public final class VisitableNode extends DrawModifier {
    @Override
    public final void accept(NodeVisitor nodeVisitor) {
        nodeVisitor.visit(this);
    }
}
