/*
 * Routes one ViewTreeObserver global-layout callback to one of four popup behaviours chosen by id,
 * with lock holding the object that branch casts to. Ids 1, 2 and the default branch keep a
 * showing popup in step with its anchor, or dismiss it once the anchor is detached, hidden or not
 * visible. Id 0 updates a spinner's popup layout and then unregisters the listener. case 0 is
 * still matched by value even though it follows default.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final byte id;
    /**
     * The runtime class must match the branch for id (1 PopupWindowBase, 2 MenuPopupWrapper, 0
     * DropdownView, anything else SubMenuPopup), or the cast throws ClassCastException.
     */
    public final Object lock;

    public LayoutListener(Object object, byte b) {
        this.id = b;
        this.lock = object;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.id) {
            case 1: {
                PopupWindowBase menuPopupWindow = (PopupWindowBase)this.lock;
                // getGlobalVisibleRect also fills visibleRect; the popup is moved only while the
                // anchor is attached and at least partly visible, otherwise it is dismissed.
                if (menuPopupWindow.anchor.isAttachedToWindow() && menuPopupWindow.anchor.getGlobalVisibleRect(menuPopupWindow.visibleRect)) {
                    menuPopupWindow.updateAnchor();
                    menuPopupWindow.refresh();
                    break;
                }
                menuPopupWindow.dismiss();
                break;
            }
            case 2: {
                int index;
                MenuPopupWrapper menuPopupHelper = (MenuPopupWrapper)this.lock;
                ArrayList arrayList = menuPopupHelper.items;
                // Nothing happens unless the helper is showing, has at least one entry and the
                // first entry's popup has D unset; then each entry's popup gets d() while the
                // anchor is shown, or the whole helper is dismissed.
                if (!(!menuPopupHelper.isShowing() || arrayList.size() <= 0 || ((PopupEntry)arrayList.get(0)).popup.D)) {
                    View view = menuPopupHelper.anchorView;
                    if (view != null && view.isShown()) {
                        int size = arrayList.size();
                        index = 0;
                        while (index < size) {
                            ((PopupEntry)arrayList.get(index)).popup.d();
                            ++index;
                        }
                        break;
                    }
                    menuPopupHelper.dismiss();
                    break;
                }
                break;
            }
            default: {
                SubMenuPopup menuPopupHelper = (SubMenuPopup)this.lock;
                fd1 menuPopup = menuPopupHelper.host;
                // Same pattern for a single host: act only while showing with D unset, then call
                // d() while the anchor is shown, or dismiss.
                if (menuPopupHelper.isShowing() && !menuPopup.D) {
                    View view = menuPopupHelper.anchorView;
                    if (view != null && view.isShown()) {
                        menuPopup.d();
                        break;
                    }
                    menuPopupHelper.dismiss();
                    break;
                }
                break;
            }
            case 0: {
                DropdownView appCompatSpinner = (DropdownView)this.lock;
                // The layout is updated only while the internal popup is not showing, using the
                // spinner's current text direction and alignment.
                if (!appCompatSpinner.getInternalPopup().isShowing()) {
                    int textDirection = appCompatSpinner.getTextDirection();
                    int textAlignment = appCompatSpinner.getTextAlignment();
                    appCompatSpinner.popup.updateLayout(textDirection, textAlignment);
                }
                // The listener removes itself, so this branch acts on the first global layout
                // after it is added.
                ViewTreeObserver viewTreeObserver = appCompatSpinner.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                }
                break;
            }
        }
    }
}
