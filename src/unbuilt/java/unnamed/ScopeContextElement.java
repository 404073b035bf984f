/*
 * A context element that wraps a composer and shares the fixed KEY across every instance, so a
 * lookup by that key finds it whichever composer it wraps. a and isEnabled read from the composer
 * at call time. plus, minusKey and get go through ListBuilders helpers, and fold applies the
 * operation once to this element.
 */
package unnamed;

import java.util.List;

public final class ScopeContextElement implements b22, e30 {
    public static final Nodes KEY = new Nodes((byte) 7);
    public final lr0 scope;

    public ScopeContextElement(lr0 composer) {
        this.scope = composer;
    }

    @Override
    public final List a(Integer num) {
        return this.scope.G();
    }

    @Override
    public final boolean isEnabled() {
        return this.scope.D;
    }

    @Override
    public final f30 getKey() {
        return KEY;
    }

    @Override
    public final g30 plus(g30 context) {
        return ListBuilders.K(this, context);
    }

    @Override
    public final e30 minusKey(f30 key) {
        return ListBuilders.r(this, key);
    }

    @Override
    public final Object fold(ComposeFunction operation, Object initial) {
        return operation.f(initial, this);
    }

    @Override
    public final g30 get(f30 key) {
        return ListBuilders.H(this, key);
    }
}
