/*
 * Serves as the callback of an inner drawable: each method discards the drawable argument,
 * substitutes owner, and passes the runnable and time through unchanged to the wrapped callback.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Forwards drawable callbacks, reporting the wrapping drawable as their source.
 */
public final class DrawableCallbackDelegate implements Drawable.Callback
{
    /**
     * Receives every forwarded call; a null value makes each method throw NullPointerException.
     */
    public final Drawable.Callback callback;
    public final WrappedDrawable owner;

    public DrawableCallbackDelegate(final WrappedDrawable owner, final Drawable.Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }
    
    @Override
    public final void invalidateDrawable(final Drawable drawable) {
        this.callback.invalidateDrawable(this.owner);
    }
    
    @Override
    public final void scheduleDrawable(final Drawable drawable, final Runnable runnable, final long when) {
        this.callback.scheduleDrawable(this.owner, runnable, when);
    }
    
    @Override
    public final void unscheduleDrawable(final Drawable drawable, final Runnable runnable) {
        this.callback.unscheduleDrawable(this.owner, runnable);
    }
}
