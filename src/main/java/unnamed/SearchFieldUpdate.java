package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The note search field's value callbacks (StateUpdater kinds 16-19 in TopBarTitle, written from
 * that caller): each writes the new value (query, search scope, all-folders flag, active flag).
 */
public final class SearchFieldUpdate implements Function1<Object, Unit> {
    public final MutableState state;
    public final byte kind;

    public SearchFieldUpdate(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object value) {
        this.state.setValue(value);
        return Unit.INSTANCE;
    }
}
