/*
 * Performs one of many small resets on two shared state holders, chosen by the kind byte fixed at
 * construction, and returns UnitValue.INSTANCE on every path. What the holders contain depends on
 * kind: a sort order and an open flag, a Boolean and a flag, a value and an editor to refresh, or
 * a list and a selected index. The branches cast the holder contents without checks, so each kind
 * must be paired with holders of matching types.
 */
package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;

import org.zalsarel.mobile.AudioPlayerKt;
import org.zalsarel.mobile.StateReaders;
import org.zalsarel.mobile.core.NoteSortOrder;
import org.zalsarel.mobile.markdown.MarkdownEditText;

public final class SortStateReset implements BeforeChangeListener {
    /**
     * Kinds without their own case, including 11, negatives and anything above 25, fall to the
     * default branch.
     */
    public final byte kind;
    public final MutableStateHolder stateValue;

    public final MutableStateHolder stateFlag;

    public SortStateReset(MutableStateHolder stateValue, MutableStateHolder stateFlag, byte kind) {
        this.kind = kind;
        this.stateValue = stateValue;
        this.stateFlag = stateFlag;
    }

    @Override
    public final Object resetState() {
        MarkdownEditText editText;
        UnitValue unit = UnitValue.INSTANCE;
        byte b = this.kind;
        MutableStateHolder mutableStateFlow = this.stateFlag;
        MutableStateHolder mutableStateFlow2 = this.stateValue;
        switch (b) {
            case 0:
                // Kinds 0, 2 and 4 close the flag only while the value reads false. Kind 0 reads
                // it through StateReaders.readFlag, and the others unbox it directly.
                if (!StateReaders.readFlag(mutableStateFlow2)) {
                    mutableStateFlow.setValue(Boolean.FALSE);
                }
                return unit;
            case 1:
                // Kinds 1, 3 and 8 set a sort order and then close the flag.
                mutableStateFlow2.setValue(NoteSortOrder.LATEST_FIRST);
                mutableStateFlow.setValue(Boolean.FALSE);
                return unit;
            case 2:
                if (!((Boolean) mutableStateFlow2.getValue()).booleanValue()) {
                    mutableStateFlow.setValue(Boolean.FALSE);
                }
                return unit;
            case 3:
                mutableStateFlow2.setValue(NoteSortOrder.TITLE_ASCENDING);
                mutableStateFlow.setValue(Boolean.FALSE);
                return unit;
            case 4:
                if (!((Boolean) mutableStateFlow2.getValue()).booleanValue()) {
                    mutableStateFlow.setValue(Boolean.FALSE);
                }
                return unit;
            case 5:
                // Kinds 5, 6 and 7 clear or lower the value first. Then, if stateFlag holds a
                // MarkdownEditText, that editor is refreshed.
                mutableStateFlow2.setValue(null);
                editText = (MarkdownEditText) mutableStateFlow.getValue();
                if (editText != null) {
                    editText.refresh();
                }
                return unit;
            case 6:
                mutableStateFlow2.setValue(Boolean.FALSE);
                editText = (MarkdownEditText) mutableStateFlow.getValue();
                if (editText != null) {
                    editText.refresh();
                }
                return unit;
            case 7:
                mutableStateFlow2.setValue(null);
                editText = (MarkdownEditText) mutableStateFlow.getValue();
                if (editText != null) {
                    editText.refresh();
                }
                return unit;
            case 8:
                mutableStateFlow2.setValue(NoteSortOrder.TITLE_DESCENDING);
                mutableStateFlow.setValue(Boolean.FALSE);
                return unit;
            case 9:
                // Kind 9 steps the index back with wraparound. Adding the size before subtracting
                // one keeps index 0 from going negative, so size 3 and index 0 give (3 + 0 - 1) %
                // 3 = 2. An empty list is left alone, which also avoids a modulo by zero.
                if (!((List) mutableStateFlow2.getValue()).isEmpty()) {
                    int intValue = ((Number) mutableStateFlow.getValue()).intValue();
                    mutableStateFlow.setValue(Integer.valueOf(((((List) mutableStateFlow2.getValue()).size() + intValue - 1) % ((List) mutableStateFlow2.getValue()).size())));
                }
                return unit;
            case 10:
                // Kind 10 steps forward with wraparound, so size 3 and index 2 give (2 + 1) % 3 =
                // 0.
                if (!((List) mutableStateFlow2.getValue()).isEmpty()) {
                    mutableStateFlow.setValue(Integer.valueOf((((Number) mutableStateFlow.getValue()).intValue() + 1) % ((List) mutableStateFlow2.getValue()).size()));
                }
                return unit;
            case 12:
                // Kinds 12, 13, 15 and 16 write false through AudioPlayerKt.setBooleanState, then
                // raise the flag.
                AudioPlayerKt.setBooleanState(mutableStateFlow2, false);
                mutableStateFlow.setValue(Boolean.TRUE);
                return unit;
            case 13:
                AudioPlayerKt.setBooleanState(mutableStateFlow2, false);
                mutableStateFlow.setValue(Boolean.TRUE);
                return unit;
            case 14:
                // Kind 14 lowers the value and empties the list held in stateFlag. Kinds 17 to 19
                // lower or clear the value and set the flag to true or to an empty string.
                mutableStateFlow2.setValue(Boolean.FALSE);
                mutableStateFlow.setValue(EmptyList.INSTANCE);
                return unit;
            case 15:
                AudioPlayerKt.setBooleanState(mutableStateFlow2, false);
                mutableStateFlow.setValue(Boolean.TRUE);
                return unit;
            case 16:
                AudioPlayerKt.setBooleanState(mutableStateFlow2, false);
                mutableStateFlow.setValue(Boolean.TRUE);
                return unit;
            case 17:
                mutableStateFlow2.setValue(Boolean.FALSE);
                mutableStateFlow.setValue(Boolean.TRUE);
                return unit;
            case 18:
                mutableStateFlow2.setValue(null);
                mutableStateFlow.setValue(Boolean.TRUE);
                return unit;
            case 19:
                mutableStateFlow2.setValue(Boolean.FALSE);
                mutableStateFlow.setValue("");
                return unit;
            case 20:
                // Kinds 20 to 25 and the default share one body: writeOpenState with false on the
                // value, then the flag set to true.
                AudioPlayerKt.writeOpenState(mutableStateFlow2, false);
                mutableStateFlow.setValue(Boolean.TRUE);
                return unit;
            case 21:
                AudioPlayerKt.writeOpenState(mutableStateFlow2, false);
                mutableStateFlow.setValue(Boolean.TRUE);
                return unit;
            case 22:
                AudioPlayerKt.writeOpenState(mutableStateFlow2, false);
                mutableStateFlow.setValue(Boolean.TRUE);
                return unit;
            case 23:
                AudioPlayerKt.writeOpenState(mutableStateFlow2, false);
                mutableStateFlow.setValue(Boolean.TRUE);
                return unit;
            case 24:
                AudioPlayerKt.writeOpenState(mutableStateFlow2, false);
                mutableStateFlow.setValue(Boolean.TRUE);
                return unit;
            case 25:
                AudioPlayerKt.writeOpenState(mutableStateFlow2, false);
                mutableStateFlow.setValue(Boolean.TRUE);
                return unit;
            default:
                AudioPlayerKt.writeOpenState(mutableStateFlow2, false);
                mutableStateFlow.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
