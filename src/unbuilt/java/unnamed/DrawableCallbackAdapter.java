/*
 * Routes a Drawable's callback calls to a target whose type depends on the mode byte. In mode 0
 * the target is a DrawableWrapper2, which receives invalidate, schedule and unschedule calls. In
 * any other mode the target is a RedrawTask that runs on invalidation, and schedule and unschedule
 * requests are dropped.
 */
package unnamed;

import android.graphics.drawable.Drawable;

// mode 0 forwards to the wrapping drawable; other modes only react to invalidation
public final class DrawableCallbackAdapter implements Drawable.Callback {
    public final byte mode;
    public final Object target;

    public DrawableCallbackAdapter(Object target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    private final void scheduleIgnored(Drawable who, Runnable what, long at) {}

    private final void unscheduleIgnored(Drawable who, Runnable what) {}

    @Override
    public final void invalidateDrawable(Drawable who) {
        switch (mode) {
            // The cast depends on the mode, so a target that does not match its mode fails here
            // with ClassCastException.
            case 0: ((DrawableWrapper2) target).invalidateSelf(); break;
            default: ((RedrawTask) target).run();
        }
    }

    @Override
    public final void scheduleDrawable(Drawable who, Runnable what, long at) {
        switch (mode) {
            case 0:
                ((DrawableWrapper2) target).scheduleSelf(what, at);
            default:
        }
    }

    @Override
    public final void unscheduleDrawable(Drawable who, Runnable what) {
        switch (mode) {
            case 0: ((DrawableWrapper2) target).unscheduleSelf(what);
            default:
        }
    }
}
