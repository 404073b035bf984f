package unnamed;

import androidx.compose.foundation.gestures.Orientation;

public final class AdjacentIndexFinder {

    public int anchorIndex;
    public boolean reverse;
    public int itemIndex;
    public float scrollOffset;
    public Object pendingItem;

    // Index just after the last visible item, or just before the first one.
    public static int findAdjacentIndex(ListLayoutResult layout, boolean forward) {
        if (forward) {
            return ((ListItemInfo) kotlin.collections.a.q0(layout.visibleItemsInfo)).index + 1;
        }
        // Backward yields -1 when the first visible item has index 0; forward can point past the
        // last item. Callers must range-check.
        return ((ListItemInfo) kotlin.collections.a.k0(layout.visibleItemsInfo)).index - 1;
    }

    // Row (vertical) or column (horizontal) just after the last visible item, or just before the first one.
    public static int findAdjacentLine(GridLayoutResult layout, boolean forward) {
        if (forward) {
            GridItemInfo item = (GridItemInfo) kotlin.collections.a.q0(layout.visibleItemsInfo);
            int line;
            // Lines are rows in a vertical grid and columns otherwise.
            if (layout.orientation == Orientation.Vertical) {
                line = item.row;
            } else {
                line = item.column;
            }
            line++;
            return line;
        }
        GridItemInfo item = (GridItemInfo) kotlin.collections.a.k0(layout.visibleItemsInfo);
        int line;
        if (layout.orientation == Orientation.Vertical) {
            line = item.row;
        } else {
            line = item.column;
        }
        // As with items, the result can be -1 going backward.
        line--;
        return line;
    }
}
