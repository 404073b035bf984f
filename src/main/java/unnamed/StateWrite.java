package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The note body's one-holder callbacks (written from their callers in NoteEditorContent): kind 15
 * is the rendered view's release (clears the view holder), kind 16 the fast scroll button's
 * request (stores the requested position).
 */
public final class StateWrite implements Function1 {
    public final MutableState state;
    public final byte kind;

    public StateWrite(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        this.state.setValue(this.kind == 15 ? null : value);
        return Unit.INSTANCE;
    }
}
