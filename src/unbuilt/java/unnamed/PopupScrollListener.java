/*
 * Runs the popup host's scroll runnable at once when its list starts a touch scroll, as long as
 * the popup has content and its input method mode allows it.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class PopupScrollListener implements AbsListView.OnScrollListener {
    public final ListPopupHost host;

    public PopupScrollListener(ListPopupHost host) {
        this.host = host;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScrollStateChanged(AbsListView absListView, int i) {
        ListPopupHost host = this.host;
        ScrollRunnable scrollRunnable = host.scrollRunnable;
        PopupWindow popup = host.popup;
        // 1 is AbsListView.SCROLL_STATE_TOUCH_SCROLL and 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED.
        if (i == 1 && popup.getInputMethodMode() != 2 && popup.getContentView() != null) {
            // The pending post is cancelled first, so the runnable does not run a second time
            // later.
            host.handler.removeCallbacks(scrollRunnable);
            scrollRunnable.run();
        }
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }
}
