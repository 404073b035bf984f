/*
 * Moves a find-match index through a list of matches, with stateValue holding the list and
 * stateFlag the current index. Kind 9 steps back; every other kind steps forward. Both wrap around
 * the ends.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The note body's find bar steps (view mode): kind 9 previous, 10 next match, with wraparound.
 * Moved out of SortStateReset (same case lines), whose other kinds are not the note body's.
 */
public final class FindMatchStep implements Function0 {
    public final byte kind;
    public final MutableState stateValue;
    public final MutableState stateFlag;

    public FindMatchStep(MutableState stateValue, MutableState stateFlag, byte kind) {
        this.kind = kind;
        this.stateValue = stateValue;
        this.stateFlag = stateFlag;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableStateFlow = this.stateFlag;
        MutableState mutableStateFlow2 = this.stateValue;
        switch (this.kind) {
            case 9:
                // An empty match list leaves the index unchanged and avoids a modulo by zero.
                if (!((List) mutableStateFlow2.getValue()).isEmpty()) {
                    int intValue = ((Number) mutableStateFlow.getValue()).intValue();
                    // Adding the size before subtracting 1 keeps the result non-negative: with 3
                    // matches and index 0, (3 + 0 - 1) % 3 gives 2.
                    mutableStateFlow.setValue(Integer.valueOf(((((List) mutableStateFlow2.getValue()).size() + intValue - 1) % ((List) mutableStateFlow2.getValue()).size())));
                }
                return unit;
            default:
                if (!((List) mutableStateFlow2.getValue()).isEmpty()) {
                    // Forward wraps to the start: with 3 matches and index 2, (2 + 1) % 3 gives 0.
                    mutableStateFlow.setValue(Integer.valueOf((((Number) mutableStateFlow.getValue()).intValue() + 1) % ((List) mutableStateFlow2.getValue()).size()));
                }
                return unit;
        }
    }
}
