/*
 * Computes a value from state on each invoke, chosen by kind: 0 returns state.a.g() itself, 1
 * tests whether it is below state.f.g(), and any other kind tests whether it is above zero.
 */
package unnamed;

public final class StateCondition implements Action {

    public final byte kind;
    public final androidx.compose.foundation.j state;

    public StateCondition(androidx.compose.foundation.j state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return state.a.g();

            case 1:
                return state.a.g() < state.f.g();

            default:
                return state.a.g() > 0;
        }
    }
}
