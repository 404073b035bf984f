/*
 * Runs a callback once, just before the next draw of a view, then removes itself from both the
 * pre-draw and the attach-state listeners; if the view detaches first, it removes itself without
 * running the callback.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OnPreDrawOnceListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
  public ViewTreeObserver observer;
  public final View view;
  public final Runnable callback;

  public OnPreDrawOnceListener(View view, Runnable callback) {
    this.view = view;
    this.observer = view.getViewTreeObserver();
    this.callback = callback;
  }

  @Override
  public final boolean onPreDraw() {
    ViewTreeObserver vto = this.observer;
    View v = this.view;
    // A dead observer cannot be changed, so removal falls back to the view's current observer.
    if (vto.isAlive()) {
      vto.removeOnPreDrawListener(this);
    } else {
      v.getViewTreeObserver().removeOnPreDrawListener(this);
    }

    v.removeOnAttachStateChangeListener(this);
    this.callback.run();
    return true;
  }

  @Override
  public final void onViewAttachedToWindow(View attached) {
    // Attaching can give the view a different observer, so the new one is kept for later removal.
    this.observer = attached.getViewTreeObserver();
  }

  @Override
  public final void onViewDetachedFromWindow(View detached) {
    ViewTreeObserver vto = this.observer;
    View v = this.view;
    if (vto.isAlive()) {
      vto.removeOnPreDrawListener(this);
    } else {
      v.getViewTreeObserver().removeOnPreDrawListener(this);
    }

    v.removeOnAttachStateChangeListener(this);
  }
}
