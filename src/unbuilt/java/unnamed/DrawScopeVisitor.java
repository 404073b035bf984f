/*
 * VisitableModifier whose accept passes itself to the visitor's visit method.
 */
package unnamed;

public final class DrawScopeVisitor extends VisitableModifier {
    @Override
    public final void accept(ModifierVisitor modifierVisitor) {
        modifierVisitor.visit(this);
    }
}
