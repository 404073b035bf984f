/*
 * A no-argument callback that, when invoked, overwrites one Compose MutableState with a constant
 * chosen by a byte code fixed at construction. Each instance binds one state and one code, so
 * several instances sharing a state can write different values into it. invoke never reads the
 * prior value, so calling it twice has the same effect as calling it once.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetter implements Function0 {

    /**
     * The state written on each invoke; anything observing this Compose state sees the new value
     * after the call.
     */
    public final MutableState state;

    /**
     * Selects the constant to write. As a byte it ranges from -128 to 127, and any value outside 0
     * to 28, negative ones included, takes the default branch.
     */
    public final byte action;

    /**
     * The state comes first and the code second in the parameters, though the fields are assigned
     * in the reverse order; nothing reads them before the constructor returns.
     */
    public StateSetter(MutableState stateFlow, byte action) {
        this.action = action;
        state = stateFlow;
    }

    @Override
    public final Object invoke() {
        // Shared return value for every branch, since the callback is used only for its side
        // effect.
        Unit result = Unit.INSTANCE;
        // Actions 6, 7 and 12 write TRUE. Actions 3, 4, 24 and 25 write TrashHidden.INSTANCE.
        // Actions 5, 8, 9, 22, 26 and 27 write null. Actions 0-2, 10, 11, 13-21, 23, 28 and any
        // unlisted value write FALSE. Every case returns Unit.INSTANCE, so callers get the
        // same result whatever the action.
        switch (this.action) {
            case 0:
                state.setValue(Boolean.FALSE);
                return result;
            case 1:
                state.setValue(Boolean.FALSE);
                return result;
            case 2:
                state.setValue(Boolean.FALSE);
                return result;
            case 3:
                // The same singleton is written for several codes, so a reader can't tell which
                // code set it.
                state.setValue(TrashHidden.INSTANCE);
                return result;
            case 4:
                state.setValue(TrashHidden.INSTANCE);
                return result;
            case 5:
                // Writing null empties the state, so readers of this state must accept null as
                // well as Booleans and TrashHidden.
                state.setValue(null);
                return result;
            case 6:
                state.setValue(Boolean.TRUE);
                return result;
            case 7:
                state.setValue(Boolean.TRUE);
                return result;
            case 8:
                state.setValue(null);
                return result;
            case 9:
                state.setValue(null);
                return result;
            case 10:
                state.setValue(Boolean.FALSE);
                return result;
            case 11:
                state.setValue(Boolean.FALSE);
                return result;
            case 12:
                state.setValue(Boolean.TRUE);
                return result;
            case 13:
                state.setValue(Boolean.FALSE);
                return result;
            case 14:
                state.setValue(Boolean.FALSE);
                return result;
            case 15:
                state.setValue(Boolean.FALSE);
                return result;
            case 16:
                state.setValue(Boolean.FALSE);
                return result;
            case 17:
                state.setValue(Boolean.FALSE);
                return result;
            case 18:
                state.setValue(Boolean.FALSE);
                return result;
            case 19:
                state.setValue(Boolean.FALSE);
                return result;
            case 20:
                state.setValue(Boolean.FALSE);
                return result;
            case 21:
                state.setValue(Boolean.FALSE);
                return result;
            case 22:
                state.setValue(null);
                return result;
            case 23:
                state.setValue(Boolean.FALSE);
                return result;
            case 24:
                state.setValue(TrashHidden.INSTANCE);
                return result;
            case 25:
                state.setValue(TrashHidden.INSTANCE);
                return result;
            case 26:
                state.setValue(null);
                return result;
            case 27:
                state.setValue(null);
                return result;
            case 28:
                state.setValue(Boolean.FALSE);
                return result;
            default:
                state.setValue(Boolean.FALSE);
                return result;
        }
    }

}
