package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * The note list top bar's navigation-icon actions (written from NoteSearchPanel): kind 17 clears
 * the note selection, kind 18 opens the account menu, kind 19 closes it.
 */
public final class StateAction implements Function0<Unit> {
    public final MutableState state;
    public final byte kind;

    public StateAction(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        if (this.kind == 17) {
            this.state.setValue(CollectionsKt.emptyList());
        } else {
            this.state.setValue(this.kind == 18);
        }
        return Unit.INSTANCE;
    }
}
