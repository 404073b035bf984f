/*
 * Adapts a ConfirmListener to a no-argument callback: kind 0 calls onConfirm, every other kind
 * calls onCancel, and invoke always returns the unit value.
 */
package unnamed;

public final class RunnableAdapter implements SelectCallback {
    /**
     * Fixed at construction, so one adapter always takes the same branch.
     */
    public final byte kind;
    public final ConfirmListener callback;

    public RunnableAdapter(ConfirmListener listener, byte kind) {
        this.kind = kind;
        this.callback = listener;
    }

    @Override
    public final Object invoke() {
        final byte kind = this.kind;
        final UnitValue unit = UnitValue.INSTANCE;
        final ConfirmListener listener = this.callback;
        switch (kind) {
            case 0:
                listener.onConfirm();
                break;
            default:
                listener.onCancel();
        }
        return unit;
    }
}
