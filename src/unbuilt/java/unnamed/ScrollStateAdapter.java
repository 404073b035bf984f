/*
 * Presents two kinds of scroll state through one class, selected by the kind byte. Kind 0 treats
 * source as a lazy-list state, and any other kind treats it as a pager state. Its methods read int
 * properties and visible indices from that state, compute the scroll distance to an item, and
 * scroll to an item with an offset. adjustFloat passes the velocity to the delegate unchanged for
 * every kind.
 */
package unnamed;

import java.util.Iterator;

// Adapts the lazy-list state (kind 0) and the pager state (other kinds) to one scroll interface
public final class ScrollStateAdapter implements FloatAdjuster {
    public final byte kind;
    public final ScrollSource source;
    public final FloatAdjuster delegate;

    public ScrollStateAdapter(FloatAdjuster delegate, ScrollSource source, byte kind) {
        this.kind = kind;
        this.source = source;
        this.delegate = delegate;
    }

    @Override
    public final float adjustFloat(float velocity) {
        switch (kind) {
            case 0:
            default:
                return delegate.adjustFloat(velocity);
        }
    }

    public final int viewportSize() { switch (kind) { case 0: return ((androidx.compose.foundation.lazy.b) source).d.b.g();
                                                      default: return ((androidx.compose.foundation.pager.e) source).f; } }
    public final int itemSpacing() { switch (kind) { case 0: return ((androidx.compose.foundation.lazy.b) source).d.c.g();
                                                     default: return ((androidx.compose.foundation.pager.e) source).g; } }

    public final int firstVisibleIndex() {
        switch (kind) {
            case 0: {                                        // index of the last visible lazy-list item, 0 if none
                LayoutInfo info = ((androidx.compose.foundation.lazy.b) source).h();
                ItemInfo last = (ItemInfo) kotlin.collections.a.p0(info.visibleItems);
                return last != null ? last.index : 0; }
            default: {                                       // index of the last visible page
                androidx.compose.foundation.pager.e pager = (androidx.compose.foundation.pager.e) source;
                return ((PageItem) kotlin.collections.a.o0(pager.k().visiblePages)).index; }
        }
    }

    public final int offsetOfItem(int index) {
        switch (kind) {
            case 0: {                                        // exact offset of a visible item, estimated otherwise
                LayoutInfo info = ((androidx.compose.foundation.lazy.b) source).h();
                // With no visible items the distance is 0, which also keeps the average-size
                // estimate below from working on an empty layout.
                if (info.visibleItems.isEmpty()) return 0;
                int viewport = viewportSize();
                // Outside the range from viewportSize() to firstVisibleIndex(), the distance is
                // estimated as average item size times (index − viewportSize()) minus
                // itemSpacing(). For example, average 50, viewportSize 4, index 10 and spacing 8
                // give 50·6 − 8 = 292. Inside the range, the visible item with that index supplies
                // its offset, or 0 if none matches.
                if (index > firstVisibleIndex() || viewport > index) {
                    int avg = IconsSetD.averageItemSize(info);
                    return avg * (index - viewportSize()) - itemSpacing();
                }
                Iterator itemIt = info.visibleItems.iterator();
                Object item = null;
                while (itemIt.hasNext()) { Object e = itemIt.next(); if (((ItemInfo) e).index == index) { item = e; break; } }
                ItemInfo itemInfoOfTheTargetItem = (ItemInfo) item;
                return itemInfoOfTheTargetItem != null ? itemInfoOfTheTargetItem.offset : 0; }
            default: {                                       // pager: offset of the target page, kept within the scroll bounds
                androidx.compose.foundation.pager.e pager = (androidx.compose.foundation.pager.e) source;
                int page = index - ((IntCell) pager.e.c).intValue();
                // page is the index minus the int in pager.e.c, and the target is page page-sizes
                // minus the float in pager.e.d times one page size. For example, page size 100,
                // index 5, cell 3 and float 0.25 give 200 − 25 = 175.
                float targetOffset = pager.n() * page - ((FloatCell) pager.e.d).floatValue() * pager.n() + 0f;
                int targetOffsetOut = NumberUtils.round(targetOffset);
                long newTarget = PagerScroll.currentOffset(pager) + targetOffsetOut;
                // The absolute target is clamped by coerceIn with pager.i and pager.h, then turned
                // back into a delta from the current offset, so near a bound the returned distance
                // shrinks.
                long coercedTarget = rules.coerceIn(newTarget, pager.i, pager.h);
                return (int) (coercedTarget - PagerScroll.currentOffset(pager)); }
        }
    }

    public final void scrollToItem(int index, int offset) {
        switch (kind) {
            // Kind 0 hands the index and pixel offset to the lazy state unchanged.
            case 0:  ((androidx.compose.foundation.lazy.b) source).k(index, offset); break;
            default: {
                androidx.compose.foundation.pager.e pager = (androidx.compose.foundation.pager.e) source;
                float pageSize = pager.n();
                // Converts the pixel offset to a fraction of a page, so offset 30 with page size
                // 120 gives 0.25. A zero page size gives 0 instead of dividing by zero.
                float page = pageSize != 0.0f ? offset / pageSize : 0.0f;
                pager.r(index, page, true); } break;
        }
    }
}
