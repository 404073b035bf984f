/*
 * Clears a flag in the given state and then, unless silent, passes the account's name to the
 * callback; it returns Unit either way.
 */
package unnamed;

import org.zalsarel.mobile.MainActivityKt;

public final class ConditionalCallbackAction implements Action {
    public final boolean silent;
    public final Callback callback;
    public final Account item;
    public final MutableState state;

    public ConditionalCallbackAction(boolean silent, Callback callback, Account account, MutableState state) {
        this.silent = silent;
        this.callback = callback;
        this.item = account;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The flag is cleared first, even when silent is set.
        MainActivityKt.setStateFlag(state, false);
        if (!silent) {
            String name = item.name;
            callback.invoke(name);
        }
        return Unit.INSTANCE;
    }
}
