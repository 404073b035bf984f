package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/** Kind 1 of the R8-merged TaggedAnimatorUpdateListener (a library view animation; nothing in the app builds it). */
public final class ParentInvalidateListener implements ValueAnimator.AnimatorUpdateListener {
  public final Object target;

  @Override
  public final void onAnimationUpdate(ValueAnimator animator) {
    Object target = this.target;
            ((View) ((ViewContainer) ((MultiTypeHolder) target).container).view.getParent()).invalidate();
  }

  public ParentInvalidateListener(MultiTypeHolder target, View view) {
    this.target = target;
  }
}
