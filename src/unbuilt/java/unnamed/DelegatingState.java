/*
 * Holder that forwards every getValue and setValue to a wrapped MutableStateHolder and stores
 * nothing itself, so reads always reflect the wrapped holder; it also reports a fixed ElementNode
 * as its scope.
 */
package unnamed;

public final class DelegatingState implements LayoutFocusNode, MutableStateHolder {
    public final MutableStateHolder state;

    public final ElementNode scope;

    public DelegatingState(MutableStateHolder state, ElementNode scope) {
        this.state = state;
        this.scope = scope;
    }

    @Override
    public final ElementNode getScope() {
        return this.scope;
    }

    @Override
    public final Object getValue() {
        return this.state.getValue();
    }

    @Override
    public final void setValue(Object value) {
        this.state.setValue(value);
    }
}
