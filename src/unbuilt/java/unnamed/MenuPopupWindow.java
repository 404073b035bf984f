/*
 * A list popup whose drop-down lists use it as their hover listener, and which passes those item
 * callbacks on to an optional holder. A reflective handle to PopupWindow's setTouchModal is looked
 * up once, when the class loads.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public final class MenuPopupWindow extends ListPopupHost implements HoverListener {
    public static final Method setTouchModalMethod;
    public MultiHolder holder;

    static {
        // Stays null on API levels above 28, or when the lookup throws NoSuchMethodException, so
        // the field is null in those cases.
        Method method = null;
        try {
            if (Build.VERSION.SDK_INT <= 28) {
                method = PopupWindow.class.getDeclaredMethod("setTouchModal", Boolean.TYPE);
            }
        } catch (NoSuchMethodException e) {
            Log.i("MenuPopupWindow", "Could not find method setTouchModal() on PopupWindow. Oh well.");
        }
        setTouchModalMethod = method;
    }

    @Override
    public final void removeCallbacks(MenuBuilder menuBuilder, MenuItem menuItem) {
        // Read into a local once; with no holder set, the event is dropped.
        MultiHolder multiHolder = this.holder;
        if (multiHolder != null) {
            multiHolder.removeCallbacks(menuBuilder, menuItem);
        }
    }

    @Override
    public final void scheduleItem(MenuBuilder menuBuilder, MenuItemImpl menuItemImpl) {
        MultiHolder multiHolder = this.holder;
        if (multiHolder != null) {
            multiHolder.scheduleItem(menuBuilder, menuItemImpl);
        }
    }

    @Override
    public final DropDownList createDropDownList(Context context, boolean z) {
        MenuDropDownList menuDropDownList = new MenuDropDownList(context, z);
        // Each list created here gets this window as its hover listener, whose overrides pass
        // events on to the holder.
        menuDropDownList.setHoverListener(this);
        return menuDropDownList;
    }

    public MenuPopupWindow(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }
}
