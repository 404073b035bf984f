package unnamed;

import org.zalsarel.mobile.NoteShareDialogKt;

/**
 * Both kinds behave the same way and always return fa3.a, whether or not the action ran.
 */
public final class ConditionalAction implements Action {
    public final byte kind;
    public final boolean enabled;
    public final Action action;
    public final eq1 state;

    public ConditionalAction(boolean enabled, Action action, eq1 state, byte kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.action = action;
        this.state = state;
    }

    @Override // Action
    public final Object invoke() {
        fa3 unit;
        switch (this.kind) {
            case 0:
                boolean loading = this.enabled;
                Action onShare = this.action;
                eq1 state = this.state;
                // The action runs only while enabled is set and the state is not true;
                // ComposeContent passes its busy state, so a save is ignored while busy.
                if (loading && !NoteShareDialogKt.isTrue(state)) {
                    onShare.invoke();
                    break;
                }
                break;
            default:
                boolean loading2 = this.enabled;
                Action onShare2 = this.action;
                eq1 state2 = this.state;
                if (loading2 && !NoteShareDialogKt.isTrue(state2)) {
                    onShare2.invoke();
                    break;
                }
                break;
        }
        unit = fa3.a;
        return unit;
    }
}
