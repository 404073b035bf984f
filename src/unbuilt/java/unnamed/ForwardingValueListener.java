/*
 * Passes each setValue call, with its offset and stream position, to the static setValueOn for its
 * WebViewHost target.
 */
package unnamed;

public final class ForwardingValueListener extends ValueListenerBase {
    public final WebViewHost target;

    public ForwardingValueListener(WebViewHost target) {
        super(target);
        this.target = target;
    }

    @Override
    public final void setValue(int offset, float streamPos) {
        WebViewHost.setValueOn(target, offset, streamPos);
    }
}
