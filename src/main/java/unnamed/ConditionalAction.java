/*
 * Wraps an action as a no-argument callback that runs it only when the enabled flag is set and
 * NoteShareDialogKt.isTrue reports the given state as not true.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.zalsarel.mobile.NoteShareDialogKt;

/**
 * Both kinds behave the same way and always return Unit, whether or not the action ran.
 */
public final class ConditionalAction implements Function0 {
    public final byte kind;
    public final boolean enabled;
    public final Function0 action;
    /**
     * Read on every invoke rather than at construction, so a change to this state takes effect on
     * the next call.
     */
    public final MutableState state;

    public ConditionalAction(boolean enabled, Function0 action, MutableState state, byte kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                boolean loading = this.enabled;
                Function0 onShare = this.action;
                MutableState state = this.state;
                // With enabled true and the state reading false, the action runs. If enabled is
                // false or the state reads true, the call does nothing.
                if (loading && !NoteShareDialogKt.isTrue(state)) {
                    onShare.invoke();
                    break;
                }
                break;
            default:
                boolean loading2 = this.enabled;
                Function0 onShare2 = this.action;
                MutableState state2 = this.state;
                if (loading2 && !NoteShareDialogKt.isTrue(state2)) {
                    onShare2.invoke();
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
