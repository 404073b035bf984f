package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The note list menu's item clicks that open a dialog or selector (SortStateReset kinds 11 to 13,
 * 15 and 16, moved out): the menu closes and the item's flag is set.
 */
public final class MenuOpenAction implements Function0 {
    public final MutableState stateValue;
    public final MutableState stateFlag;

    public MenuOpenAction(MutableState stateValue, MutableState stateFlag) {
        this.stateValue = stateValue;
        this.stateFlag = stateFlag;
    }

    @Override
    public final Object invoke() {
        MutableState mutableStateFlow = this.stateFlag;
        MutableState mutableStateFlow2 = this.stateValue;
                // The menu state is cleared before stateFlag is set
                // to true.
                mutableStateFlow2.setValue(Boolean.FALSE);
                mutableStateFlow.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
    }
}
