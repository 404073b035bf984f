/*
 * Forwards animation frames to a target chosen by kind; for kind 0, the only kind the constructor
 * sets, each animated value becomes the SelectionDragHandler's drag progress.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class TaggedAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final byte kind;
  public final Object target;

  @Override
  public final void onAnimationUpdate(ValueAnimator animator) {
    byte kind = this.kind;
    Object target = this.target;
    switch (kind) {
      case 0:
        {
          SelectionDragHandler handler = (SelectionDragHandler) target;
          animator.getClass();

          Object animatedValue = animator.getAnimatedValue();
          animatedValue.getClass();

          // The animated value is cast to Float, and invalidateSelf then makes the overlay redraw
          // with the new progress.
          handler.dragProgress = (Float) animatedValue;
          handler.overlay.invalidateSelf();
          break;
        }
    }
  }

  public TaggedAnimatorUpdateListener(SelectionDragHandler target) {
    this.kind = 0;
    this.target = target;
  }

}
