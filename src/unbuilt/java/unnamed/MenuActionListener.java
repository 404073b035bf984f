/*
 * Contract of eight methods that take menu entries, nested menus, a callback, a context with a
 * model, and an enabled flag.
 */
package unnamed;

import android.content.Context;

public interface MenuActionListener {

    boolean isActive();

    boolean onAction(NestedMenu action);

    void onListener(MenuCallback listener);

    void onReset();

    boolean onItemSelected(MenuEntry item);

    void onAttach(Context context, MenuModel menu);

    boolean onItemDeselected(MenuEntry item);

    void onStateChanged(MenuModel state, boolean isEnabled);
}
