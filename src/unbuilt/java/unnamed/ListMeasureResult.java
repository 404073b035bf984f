/*
 * Holds the result of measuring a list along one orientation: the visible items, the first item
 * and its index, paddings, viewport bounds and scroll flags. A wrapped MeasuredLayout supplies the
 * width, height, alignment lines, scopes and child placement. copyWithScrollDelta tries to absorb
 * a small scroll by shifting the already measured items in place and returns a new result that
 * shares them. It returns null when a precondition fails or an edge item would move past its
 * padding.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class ListMeasureResult implements MeasuredLayout {
    /**
     * copyWithScrollDelta uses its getSize() as the exclusive upper bound for the shifted first
     * index, and makes no copy while it is null.
     */
    public final MeasuredListItem firstItem;
    public final int firstItemIndex;
    public final boolean canScrollBackward;
    public final int viewportStartOffset;
    public final int viewportEndOffset;
    public final long contentPadding;
    public final boolean canScroll;
    public final int spacing;

    /**
     * A scroll copy keeps this same list while the offsets of its items change in place, so this
     * result and every copy see the shifted positions.
     */
    public final List visibleItems;

    public final Orientation orientation;

    public final ItemsProvider itemsProvider;

    public final int beforeContentPadding;
    /**
     * On a result built by copyWithScrollDelta this holds the applied delta as a float, not a
     * carried-over value.
     */
    public final float mainAxisSpacing;

    public final MeasuredLayout delegate;

    public final int itemCount;
    public final int afterContentPadding;
    public final float startSpacing;

    public final ContextHolder scrollState;

    public ListMeasureResult(MeasuredListItem firstItem, int firstItemIndex, boolean canScrollBackward, float mainAxisSpacing, MeasuredLayout delegate,
                             float startSpacing, boolean canScroll, ContextHolder scrollState, ItemsProvider itemsProvider,
                              long density, int itemCount, List visibleItems, int beforeContentPadding, int afterContentPadding, int spacing,
                             Orientation orientation, int viewportStartOffset, int viewportEndOffset) {
         this.firstItem = firstItem;
         this.firstItemIndex = firstItemIndex;
         this.canScrollBackward = canScrollBackward;
         this.mainAxisSpacing = mainAxisSpacing;
         this.delegate = delegate;
         this.startSpacing = startSpacing;
         this.canScroll = canScroll;
         this.scrollState = scrollState;
         this.itemsProvider = itemsProvider;
         this.contentPadding = density;
         this.itemCount = itemCount;
         this.visibleItems = visibleItems;
         this.beforeContentPadding = beforeContentPadding;
         this.afterContentPadding = afterContentPadding;
         this.spacing = spacing;
         this.orientation = orientation;
         this.viewportStartOffset = viewportStartOffset;
         this.viewportEndOffset = viewportEndOffset;
    }

    // returns null when the delta can't be applied to the current layout
    public final ListMeasureResult copyWithScrollDelta(int delta, boolean placeItems) {
        // A copy is only attempted when canScroll is false, some item is visible, firstItem is set
        // and the new index stays in range; every failed check ends at the final null.
        if (!this.canScroll) {
            List items = this.visibleItems;
            if (!items.isEmpty()) {
                MeasuredListItem first = this.firstItem;
                if (first != null) {
                    int size = first.getSize();
                    // A positive delta lowers the index: firstItemIndex 5 with delta 2 gives 3,
                    // while delta 7 gives -2 and fails the next check.
                    int firstItemNewIndex = this.firstItemIndex - delta;
                    if (0 <= firstItemNewIndex) {
                        if (size > firstItemNewIndex) {
                            MeasuredListItem firstVisibleItem = (MeasuredListItem) CollectionsKt.first(items);
                            MeasuredListItem lastVisibleItem = (MeasuredListItem) CollectionsKt.last(items);
                            // If either edge item is marked special, no shift is made.
                            if (!firstVisibleItem.isSpecial && !lastVisibleItem.isSpecial) {
                                int min = firstVisibleItem.offset;
                                int max = this.afterContentPadding;
                                int min1 = this.beforeContentPadding;
                                if (delta < 0) {
                                    // For a negative delta, both first size + offset -
                                    // beforeContentPadding and last size + offset -
                                    // afterContentPadding must exceed -delta. For example, 40 - 5
                                    // - 0 = 35 and 50 + 300 - 320 = 30, so delta -10 passes and
                                    // -30 returns null.
                                    if (Math.min(firstVisibleItem.getSize() + min - min1, lastVisibleItem.getSize() + lastVisibleItem.offset - max) <= -delta) {
                                        return null;
                                    }
                                } else if (Math.min(min1 - min, max - lastVisibleItem.offset) <= delta) {
                                    return null;
                                }

                                boolean canScrollBackward = false;
                                int i = 0;

                                for (int count = items.size(); i < count; ++i) {
                                    MeasuredListItem item = (MeasuredListItem) items.get(i);
                                    boolean reverseLayout = item.reverseLayout;
                                    int[] positions = item.positions;
                                    if (!item.isSpecial) {
                                        item.offset += delta;
                                        int j = 0;

                                        for (int positionCount = positions.length; j < positionCount; ++j) {
                                            // Only even indices are shifted, or only odd ones
                                            // under reverseLayout: {10, 20, 30, 40} with delta 5
                                            // becomes {15, 20, 35, 40}.
                                            if (!reverseLayout && (j & 1) == 0 || reverseLayout && (j & 1) != 0) {
                                                positions[j] += delta;
                                            }
                                        }

                                        // Placement runs after the item's offsets are updated,
                                        // once per placeable, with a running index from 0 and the
                                        // item's index.
                                        if (placeItems) {
                                            j = 0;

                                            int myItemIndex = 0;
                                            for (int placeableCount = item.placeables.size(); j < placeableCount; ++j) {
                                                item.placeableProvider.place(myItemIndex, item.index);
                                                ++myItemIndex;
                                            }
                                        }
                                    }
                                }

                                // A positive delta makes backward scrolling possible, and an
                                // earlier true value is kept.
                                if (this.canScrollBackward || delta > 0) {
                                    canScrollBackward = true;
                                }

                                // Only firstItemIndex, canScrollBackward and mainAxisSpacing
                                // differ from this result.
                                return new ListMeasureResult(this.firstItem,
                                        firstItemNewIndex,
                                        canScrollBackward,
                                        (float) delta,
                                        this.delegate,
                                        this.startSpacing,
                                        this.canScroll,
                                        this.scrollState,
                                        this.itemsProvider,
                                        this.contentPadding,
                                        this.itemCount,
                                        this.visibleItems,
                                        this.beforeContentPadding,
                                        this.afterContentPadding,
                                        this.spacing,
                                        this.orientation,
                                        this.viewportStartOffset,
                                        this.viewportEndOffset);
                            }
                        }
                    }
                }
            }
        }

        return null;
    }

    public final long packedSize() {
        MeasuredLayout delegate = this.delegate;
        // Height fills the upper 32 bits and width the lower 32; the mask stops a negative width
        // from sign-extending over the height. Height 2 and width 3 give 0x0000000200000003.
        return (long) delegate.getHeight() << 32 | (long) delegate.getWidth() & 4294967295L;
    }

    /**
     * This and the following overrides forward unchanged to the delegate.
     */
    @Override
    public final ComposableFunction2 getState() {
        return this.delegate.getState();
    }

    @Override
    public final int getWidth() {
        return this.delegate.getWidth();
    }

    @Override
    public final Filter getMeasureScope() {
        return this.delegate.getMeasureScope();
    }

    @Override
    public final Filter getEndScope() {
        return this.delegate.getEndScope();
    }

    @Override
    public final int getHeight() {
        return this.delegate.getHeight();
    }

    @Override
    public final Map getAlignmentLines() {
        return this.delegate.getAlignmentLines();
    }

    @Override
    public final void placeChildren() {
        this.delegate.placeChildren();
    }
}
