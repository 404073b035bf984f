/*
 * Exposes a Composer as a modifier element under one shared key, answering queries from the
 * composer's state. Combination and lookup calls delegate to ElementHelpers, and folding hands
 * this element to the supplied function.
 */
package unnamed;

import java.util.List;

public final class NoteScopeElement implements ModifierElement, ElementContext {
    /**
     * One key for all instances, so lookups by KEY match any NoteScopeElement.
     */
    public static final ScopeKey KEY = new ScopeKey((byte) 6);
    public final Composer scope;

    public NoteScopeElement(Composer composer) {
        this.scope = composer;
    }

    @Override
    public boolean d() {
        return this.scope.C;
    }

    @Override
    public List c(Integer node) {
        return this.scope.F();
    }

    @Override
    public Object y(ComposableFunction2 initial, Object operation) {
        // Folding a single element just applies the function once to the accumulator and this.
        return initial.g(operation, this);
    }

    @Override
    public ElementContext r(ElementKey key) {
        return ElementHelpers.m(this, key);
    }

    @Override
    public ElementNode C(ElementKey key) {
        return ElementHelpers.C(this, key);
    }

    @Override
    public ElementNode o(ElementNode modifier) {
        return ElementHelpers.G(this, modifier);
    }

    @Override
    public ElementKey getKey() {
        return KEY;
    }
}
