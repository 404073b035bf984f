/*
 * Action that runs a state step chosen by actionId and may then invoke the next action; it returns
 * UnitResult.INSTANCE in every case. Some ids invoke next only when a flag read from the state is
 * false. Others first clear the flag and then invoke next, so next sees the cleared state.
 */
package unnamed;

import org.zalsarel.mobile.CloseUtilKt;
import org.zalsarel.mobile.DeckCardEditorUiKt;
import org.zalsarel.mobile.MainActivityKt;

public final class ToggleClickAction implements Action {
    public final byte actionId;
    public final Action next;
    public final MutableValue state;

    public ToggleClickAction(Action action, MutableValue mutableValue, byte actionId) {
        this.actionId = actionId;
        this.next = action;
        this.state = mutableValue;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                if (!DeckCardEditorUiKt.readFlag(this.state)) {
                    this.next.invoke();
                }
                break;
            // Clears the state before next runs, so next never sees it still true.
            case 1:
                this.state.setValue(Boolean.FALSE);
                this.next.invoke();
                break;
            case 2:
                if (!MainActivityKt.readBooleanState(this.state)) {
                    this.next.invoke();
                }
                break;
            case 3:
                MainActivityKt.setVisibleState(this.state, false);
                this.next.invoke();
                break;
            // Flips the Boolean and invokes next only when the new value is false. So true becomes
            // false and runs next, while false becomes true and stops there.
            case 4:
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                if (!((Boolean) this.state.getValue()).booleanValue()) {
                    this.next.invoke();
                }
                break;
            case 5:
                MainActivityKt.setCheckedState(this.state, false);
                this.next.invoke();
                break;
            case 6:
                MainActivityKt.setOpenState(this.state, false);
                this.next.invoke();
                break;
            case 7:
                MainActivityKt.setOpenState(this.state, false);
                this.next.invoke();
                break;
            case 8:
                MainActivityKt.setCheckedState(this.state, false);
                this.next.invoke();
                break;
            case 9:
                MainActivityKt.setCheckedState(this.state, false);
                this.next.invoke();
                break;
            case 10:
                if (!MainActivityKt.readToggleState(this.state)) {
                    this.next.invoke();
                }
                break;
            // Reads the raw Boolean; a null or non-Boolean value fails the cast or the unboxing.
            case 11:
                if (!((Boolean) this.state.getValue()).booleanValue()) {
                    this.next.invoke();
                }
                break;
            // Every id outside 0 to 11 uses this check.
            default:
                if (!CloseUtilKt.readFlagState(this.state)) {
                    this.next.invoke();
                }
                break;
        }
        return UnitResult.INSTANCE;
    }
}
