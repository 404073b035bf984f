/*
 * Lists the items of a yl1 menu in a BaseAdapter while leaving out the one item held in menu.v.
 * checkedPosition records that item's index. It is set in the constructor and again on every
 * notifyDataSetChanged, and getItem and getCount both shift around it. Each row is drawn by
 * handing its item to the wm1 view, with a group divider where the b value changes between rows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {

    public final boolean includeHidden;
    public final yl1 menu;
    public final LayoutInflater inflater;
    /**
     * -1 means no item is left out, so positions map straight to list indices.
     */
    public int checkedPosition = -1;
    public final int itemLayoutRes;
    public boolean forceIcons;

    public MenuItemAdapter(yl1 menu, LayoutInflater inflater, boolean includeHidden, int itemLayout) {
        this.includeHidden = includeHidden;
        this.inflater = inflater;
        this.menu = menu;
        this.itemLayoutRes = itemLayout;
        updateCheckedPosition();
    }

    /**
     * Searches menu.j by reference and stops at the first match. A null menu.v or no match sets
     * the index to -1.
     */
    public final void updateCheckedPosition() {
        dm1 checkedItem = menu.v;
        if (checkedItem != null) {
            menu.i();
            ArrayList items = menu.j;
            int size = items.size();
            for (int i = 0; i < size; i++) {
                if ((dm1) items.get(i) == checkedItem) {
                    checkedPosition = i;
                    return;
                }
            }
        }

        checkedPosition = -1;
    }

    // Skips the checked item, which is not listed.
    @Override
    public final dm1 getItem(int position) {
        ArrayList items;

        if (includeHidden) {
            menu.i();
            items = menu.j;
        } else {
            items = menu.l();
        }

        // With checkedPosition 2, positions 0 and 1 read indices 0 and 1, while position 2 reads
        // index 3, stepping over the stored item.
        if (checkedPosition >= 0 && position >= checkedPosition) {
            position++;
        }
        return (dm1) items.get(position);
    }

    @Override
    public final int getCount() {
        ArrayList items;

        if (includeHidden) {
            menu.i();
            items = menu.j;
        } else {
            items = menu.l();
        }

        // There is one fewer row whenever an item is left out; for example, five items with
        // checkedPosition 2 give four rows.
        if (this.checkedPosition < 0) {
            return items.size();
        }
        return items.size() - 1;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(itemLayoutRes, parent, false);
        }

        int currentGroupId = getItem(position).b;
        int previousGroupId = position - 1;
        // The first row is compared with its own b value, so it never gets a divider.
        previousGroupId = previousGroupId >= 0 ? getItem(previousGroupId).b : currentGroupId;

        ((ListMenuItemView) convertView).setGroupDividerEnabled(menu.m() && currentGroupId != previousGroupId);
        wm1 itemView = (wm1) convertView;
        if (forceIcons) {
            ((ListMenuItemView) itemView).setForceShowIcon(true);
        }

        itemView.a(getItem(position));
        return convertView;
    }

    @Override
    public final void notifyDataSetChanged() {
        // The index is refreshed before super notifies observers, so they read a count and items
        // that already account for it.
        updateCheckedPosition();
        super.notifyDataSetChanged();
    }
}
