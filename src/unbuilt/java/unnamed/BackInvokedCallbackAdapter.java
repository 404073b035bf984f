/*
 * Dispatches a platform back-invoked event to a target object whose expected type depends on kind.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
    public final byte kind;
    public final Object target;

    public BackInvokedCallbackAdapter(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        byte kind = this.kind;
        Object target = this.target;
        // Kind 0 needs a BackEventHost, kind 1 a BackHandlerCallback, and any other value a
        // BackRunnable; a mismatched target throws ClassCastException.
        switch (kind) {
        case 0:
            ((BackEventHost) target).handleBackInvoked();
            return;
        case 1:
            ((BackHandlerCallback) target).handleBack();
            return;
        default:
            ((BackRunnable) target).run();
            return;
        }
    }
}
