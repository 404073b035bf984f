/*
 * Turns fling gestures into focus moves for a PagerController that is not locked, and returns true
 * from each boolean callback, so every gesture event it receives is reported as handled.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class PagerGestureListener implements GestureDetector.OnGestureListener {
    public final PagerController owner;

    public PagerGestureListener(PagerController owner) {
       this.owner = owner;
    }

    @Override
    public final boolean onFling(MotionEvent downEvent, MotionEvent upEvent, float velocityX, float velocityY) {
       PagerController controller = this.owner;
       ViewCallback callback = (ViewCallback)controller.callback;
       if (!controller.locked) {
          // Orientation 1 reacts only to mostly horizontal flings and orientation 2 only to mostly
          // vertical ones. A positive velocity on that axis moves focus in direction 1 and a
          // negative one in direction 2, and any other orientation does nothing.
          int orientation = controller.orientation;
          int direction;
          if (orientation == 1) {
             if (Math.abs(velocityX) > Math.abs(velocityY)) {
                if (velocityX > 0.0F) {
                   direction = 1;
                } else {
                   direction = 2;
                }

                ((FocusOwner)callback.view.getFocusOwner()).moveFocus(direction, false);
                return true;
             }
          } else if (orientation == 2) {
             if (Math.abs(velocityY) > Math.abs(velocityX)) {
                if (velocityY > 0.0F) {
                   direction = 1;
                } else {
                   direction = 2;
                }

                ((FocusOwner)callback.view.getFocusOwner()).moveFocus(direction, false);
             }
          }
       }

       return true;
    }

    @Override
    public final boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
       return true;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
    }

    @Override
    public final boolean onDown(MotionEvent event) {
       return true;
    }

    @Override
    public final void onShowPress(MotionEvent event) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
       return true;
    }
 }
