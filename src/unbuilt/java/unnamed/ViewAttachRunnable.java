/*
 * Abstract base that is at once a Runnable, a view callback listener and an attach-state listener,
 * passing 0 to its base callback.
 */
package unnamed;

import android.view.View;

public abstract class ViewAttachRunnable extends BaseCallback implements Runnable, ViewCallbackListener, View.OnAttachStateChangeListener {
    protected ViewAttachRunnable() {
        super(0);
    }
}
