/*
 * Node that carries a mutable value and answers every identity request with itself, whatever the
 * arguments.
 */
package unnamed;

public final class IdentityStateHolder extends ModifierNode2 implements Holder {
    public Object value;

    @Override // unnamed.Holder
    public final Object identity(Request request, Object parentData) {
        return this;
    }
}
