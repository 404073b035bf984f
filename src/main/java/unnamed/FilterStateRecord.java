package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The note search field's actions (written from TopBarTitle, its only caller): kind 12 clears the
 * query, kind 13 (the keyboard's search action) ends the active search input.
 */
public final class FilterStateRecord implements Function0<Unit> {
    public final MutableState state;
    public final byte kind;

    public FilterStateRecord(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        this.state.setValue(this.kind == 12 ? (Object) "" : (Object) Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
