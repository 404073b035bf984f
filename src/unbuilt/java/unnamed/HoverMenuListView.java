/*
 * Drop-down menu list that tracks which entry the pointer hovers over and reports leaving the old
 * entry and entering the new one to a HoverCallback. It also maps horizontal arrow keys to opening
 * the selected entry's submenu or closing the menu, with the keys swapped for right-to-left
 * layouts. Both handlers unwrap a HeaderViewListAdapter when present, so entries are read from the
 * inner MenuItemAdapter.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

public final class HoverMenuListView extends DropDownList {
    /**
     * Holds KeyEvent codes: in left-to-right layouts expandKey is DPAD_RIGHT (22) and collapseKey
     * is DPAD_LEFT (21); right-to-left layouts use the reverse.
     */
    public final byte expandKey;
    public final byte collapseKey;
    /**
     * While this is null, hover events go straight to super and hoveredItem is not updated.
     */
    public HoverCallback hoverListener;
    /**
     * The entry most recently passed to onHoverEnter. It is compared by reference so that repeated
     * events over the same entry send no callbacks.
     */
    public MenuEntry hoveredItem;

    public HoverMenuListView(Context context, boolean hijackFocus) {
        super(context, hijackFocus);
        // Swap the left/right keys for right-to-left layouts
        if (1 == context.getResources().getConfiguration().getLayoutDirection()) {
            this.expandKey = (byte) 21;
            this.collapseKey = (byte) 22;
        } else {
            this.expandKey = (byte) 22;
            this.collapseKey = (byte) 21;
        }
    }

    @Override
    public final boolean onHoverEvent(MotionEvent motionEvent) {
        MenuItemAdapter menuAdapter;
        int headersCount;
        HoverCallback listener = this.hoverListener;
        if (listener != null) {
            ListAdapter adapter = getAdapter();
            // Header rows shift list positions, so the header count is subtracted later; for
            // example, with 2 headers, position 5 maps to menu index 3.
            if (adapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) adapter;
                int count = headerViewListAdapter.getHeadersCount();
                menuAdapter = (MenuItemAdapter) headerViewListAdapter.getWrappedAdapter();
                headersCount = count;
            } else {
                menuAdapter = (MenuItemAdapter) adapter;
                headersCount = 0;
            }
            MenuEntry item = null;
            // Action 10 is MotionEvent.ACTION_HOVER_EXIT. It leaves item null, so the previously
            // hovered entry gets its exit callback.
            if (motionEvent.getAction() != 10) {
                int position = pointToPosition((int) motionEvent.getX(), (int) motionEvent.getY());
                if (position != -1) {
                    int index = position - headersCount;
                    // A position over a header gives a negative index, and one past the menu
                    // entries fails the upper bound; in both cases item stays null.
                    if (index >= 0 && index < menuAdapter.getCount()) {
                        item = menuAdapter.getItem(index);
                    }
                }
            }
            MenuEntry previous = this.hoveredItem;
            // On a change, exit is reported for the old entry before enter for the new one, and
            // hoveredItem is updated between the two calls.
            if (previous != item) {
                MenuModel menu = menuAdapter.menu;
                if (previous != null) {
                    listener.onHoverExit(menu, previous);
                }
                this.hoveredItem = item;
                if (item != null) {
                    listener.onHoverEnter(menu, item);
                }
            }
        }
        return super.onHoverEvent(motionEvent);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        ListMenuItemView selectedView = (ListMenuItemView) getSelectedView();
        if (selectedView != null) {
            byte key = this.expandKey;
            if (keyCode == key) {
                // The expand key is consumed even when the entry is disabled or has no submenu, so
                // super never handles it as navigation. The selected view is cast to
                // ListMenuItemView.
                if (selectedView.isEnabled() && selectedView.getItemData().hasSubMenu()) {
                    performItemClick(selectedView, getSelectedItemPosition(), getSelectedItemId());
                }
                return true;
            }
            if (keyCode == this.collapseKey) {
                // Clears the selection, then closes the menu owned by the unwrapped adapter.
                setSelection(-1);
                ListAdapter adapter = getAdapter();
                (adapter instanceof HeaderViewListAdapter ? (MenuItemAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter() : (MenuItemAdapter) adapter).menu.close(false);
                return true;
            }
        }
        // Reached when nothing is selected or the key is neither the expand nor the collapse key.
        return super.onKeyDown(keyCode, keyEvent);
    }

    public void setHoverListener(HoverCallback hoverListener) {
        this.hoverListener = hoverListener;
    }
}
