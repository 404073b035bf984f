/*
 * Returns the wrapped MutableValue's current value on each provide call, ignoring the locals
 * argument. Equality is reference identity of the wrapped state, while the hash uses the state's
 * own hashCode.
 */
package unnamed;

public final class StateValueProvider implements ValueProvider {
    public final MutableValue state;

    public StateValueProvider(MutableValue state) {
        this.state = state;
    }

    @Override
    public final Object provide(CompositionLocalState locals) {
        return state.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StateValueProvider)) {
            return false;
        }
        StateValueProvider that = (StateValueProvider) other;
        return this.state == that.state;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "DynamicValueHolder" + "(state=" + state + ')';
    }
}
