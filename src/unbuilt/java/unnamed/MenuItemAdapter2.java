/*
 * List adapter over the items of menuBuilder.h that hides one entry, the item identical to menu.v,
 * by shifting positions past it. excludedIndex is computed at construction and again on each
 * notifyDataSetChanged, so changes to the menu must go through that call before counts and
 * positions are right. Each access first calls menu.i() and then reads menu.j.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import org.zalsarel.mobile.R;

public final class MenuItemAdapter2 extends BaseAdapter {

    public final zc1 menuBuilder;

    public int excludedIndex = -1;

    public MenuItemAdapter2(zc1 menuBuilder) {
        super();
        this.menuBuilder = menuBuilder;
        updateExcludedIndex();
    }

    /**
     * Finds menu.v in menu.j by identity and stores its position. When v is null or not present,
     * excludedIndex becomes -1 and nothing is hidden.
     */
    public final void updateExcludedIndex() {
        yl1 menu = menuBuilder.h;
        dm1 expandedItem = menu.v;
        if (expandedItem != null) {
            menu.i();
            ArrayList items = menu.j;
            for (int index = 0, size = items.size(); index < size; index++) {
                dm1 item = (dm1) items.get(index);
                if (item == expandedItem) {
                    this.excludedIndex = index;
                    return;
                }
            }
        }
        this.excludedIndex = -1;
    }

    @Override
    public dm1 getItem(int position) {
        yl1 menu = menuBuilder.h;
        menu.i();
        ArrayList visible = menu.j;
        int offset = excludedIndex;
        // Positions at or after the hidden index map one further along. With item 2 hidden,
        // position 2 reads item 3, while positions 0 and 1 are unchanged.
        return (dm1) visible.get(offset >= 0 && position >= offset ? position + 1 : position);
    }

    @Override
    public int getCount() {
        yl1 menu = menuBuilder.h;
        menu.i();
        int count = menu.j.size();
        if (excludedIndex < 0) {
            return count;
        }
        // One fewer row when an item is hidden; getItem's shift keeps the last position within
        // menu.j.
        return count - 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled view is reused as it is; otherwise the list menu item layout is inflated.
        // Either way the view must be a wm1 for the cast that binds the item.
        if (view == null) {
            zc1 builder = menuBuilder;
            LayoutInflater inflater = builder.g;
            {
                view = inflater.inflate(R.layout.abc_list_menu_item_layout, parent, false);
            }
        }
        ((wm1) view).a(getItem(position));
        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        // The hidden index is refreshed before the superclass notifies observers, so the counts
        // they read already use the new offset.
        updateExcludedIndex();
        super.notifyDataSetChanged();
    }
}
