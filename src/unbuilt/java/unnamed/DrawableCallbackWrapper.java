/*
 * Forwards drawable callbacks to a wrapped callback, passing the WrappedDrawable in place of
 * whichever drawable made the call.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableCallbackWrapper implements Drawable.Callback {
   public final WrappedDrawable drawable;
   public final Drawable.Callback callback;

   public DrawableCallbackWrapper(WrappedDrawable drawable, Drawable.Callback callback) {
      this.drawable = drawable;
      this.callback = callback;
   }

   public final void invalidateDrawable(Drawable who) {
      // The who argument is ignored in all three methods; the receiver always sees the wrapper
      // instead.
      this.callback.invalidateDrawable(this.drawable);
   }

   public final void scheduleDrawable(Drawable who, Runnable what, long when) {
      this.callback.scheduleDrawable(this.drawable, what, when);
   }

   public final void unscheduleDrawable(Drawable who, Runnable what) {
      this.callback.unscheduleDrawable(this.drawable, what);
   }
}
