/*
 * Modifier node that passes every scroll event it receives, unchanged, to the callback given at
 * construction.
 */
package unnamed;

public final class ForwardingListener extends ModifierNode2 implements ScrollEventListener {
    public final Callback callbacks;

    public ForwardingListener(final Callback callbacks) {
        super();
        this.callbacks = callbacks;
    }

    @Override
    public final void onEvent(final ForwardedEvent forwardedEvent) {
        this.callbacks.invoke(forwardedEvent);
    }
}
