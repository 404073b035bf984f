/*
 * Runs one of two touch actions for a TouchForwarder's source view, chosen by kind. Kind 0 asks
 * the parent not to intercept touch events, and any other kind tries to start forwarding.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class LongPressRunnable implements Runnable {
    public final byte kind;
    public final TouchForwarder gestureState;
    public LongPressRunnable(TouchForwarder gestureState, byte kind) {
        this.kind = kind;
        this.gestureState = gestureState;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ViewParent parent = this.gestureState.source.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            }
            default: {
                TouchForwarder state = this.gestureState;
                state.clearCallbacks();
                View view = state.source;
                // Forwarding starts only for an enabled view that is not long-clickable, and only
                // when startForwarding succeeds. The view then gets a synthetic event stamped with
                // the current uptime, and forwarding is set true only after that event is
                // delivered.
                if (view.isEnabled() && !view.isLongClickable() && state.startForwarding()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    long downTime = SystemClock.uptimeMillis();
                    MotionEvent event = MotionEvent.obtain(downTime, downTime, 3, 0.0f, 0.0f, 0);
                    view.onTouchEvent(event);
                    event.recycle();
                    state.forwarding = true;
                }
            }
        }
    }
}
