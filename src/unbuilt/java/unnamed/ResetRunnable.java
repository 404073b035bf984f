/*
 * Clears one state and then passes the account's ID to a callback; kind 0 sets the state to false,
 * and every other kind sets it to null.
 */
package unnamed;

public final class ResetRunnable implements Action
{
    public final byte kind;
    public final Callback callback;
    public final Account account;
    public final MutableState state;

    public ResetRunnable(final Callback callback, final Account account, final MutableState state, final byte kind) {
        this.kind = kind;
        this.callback = callback;
        this.account = account;
        this.state = state;
    }
    
    @Override
    public final Object run() {
        final byte kind = this.kind;
        final UnitValue unit = UnitValue.INSTANCE;
        final MutableState state = this.state;
        final Account account = this.account;
        final Callback callback = this.callback;
        switch (kind) {
            default: {
                // The state is reset before the callback runs, so the callback already sees the
                // cleared value.
                state.setValue(null);
                callback.invoke(account.id);
                return unit;
            }
            case 0: {
                state.setValue(Boolean.FALSE);
                callback.invoke(account.id);
                return unit;
            }
        }
    }
}
