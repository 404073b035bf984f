/*
 * Times a press inside the host's popup: a press that lands within the popup's width and height
 * while it is showing posts dismissRunnable after 250 ms, and any release removes it, so the
 * runnable runs only when the press is held that long. It returns false, leaving the event to the
 * view's other handling.
 */
package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public final class PopupTouchListener implements View.OnTouchListener {
    public final PopupHost host;

    public PopupTouchListener(PopupHost host) {
        this.host = host;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        PopupHost self = this.host;

        PopupRunnable dismissRunnable = self.dismissRunnable;
        Handler handler = self.handler;

        PopupWindow popup = self.popupWindow;

        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        boolean isDown = action == 0;

        if (isDown && popup != null && popup.isShowing()) {
            // The test compares the event's coordinates in the touched view with the popup's size:
            // for a 200 by 100 popup, (150, 40) is inside and (150, 100) is not.
            boolean rightOfLeftEdge = x >= 0;
            boolean inside = false;

            if (rightOfLeftEdge) {
                boolean inWidth = x < popup.getWidth();

                if (inWidth && y >= 0 && y < popup.getHeight()) {
                    inside = true;
                }
            }

            if (inside) {
                handler.postDelayed(dismissRunnable, 250L);
            }
        } else if (action == 1) {
            handler.removeCallbacks(dismissRunnable);
        }

        return false;
    }
}
