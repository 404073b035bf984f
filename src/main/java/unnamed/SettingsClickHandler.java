package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An account row's settings (kind 0) or remove (kind 1) click, written from AccountListContent: puts
 * the row's account into the state that opens its dialog.
 */
public final class SettingsClickHandler implements Function0 {
    private final Account account;
    private final MutableState state;

    public SettingsClickHandler(Account account, MutableState state, byte kind) {
        this.account = account;
        this.state = state;
    }

    @Override
    public Object invoke() {
        state.setValue(account);
        return Unit.INSTANCE;
    }
}
