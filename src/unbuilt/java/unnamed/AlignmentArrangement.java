/*
 * Computes where to place content of a given size around an anchor rectangle and returns the
 * position packed with x in the high 32 bits and y in the low 32 bits. Sizes use the same packing,
 * with width high and height low. arrange picks a rule from the type byte, and for types 5 and 6
 * also from the layout direction. Each rule tries one side of the anchor and switches to the
 * opposite side when the first would leave the area. It then coerces each coordinate into
 * 0..max(0, area extent minus content extent).
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class AlignmentArrangement implements PopupPlacement {
    /**
     * Selects the placement rule; values outside 1 to 6 fall through to placeAtEnd.
     */
    public final byte type;
    /**
     * Gap kept between the anchor edge and the content on whichever side is chosen.
     */
    public final int offset;
    /**
     * Packed width and height of the area the content must stay inside.
     */
    public final long size;

    public AlignmentArrangement(int type, int offset, long size) {
        this.type = (byte) type;
        this.offset = offset;
        this.size = size;
    }

    @Override // unnamed.PopupPlacement
    public final long arrange(long parentSize, long contentSize, ViewportBounds viewportBounds, LayoutDirection layoutDirection) {
        byte type = this.type;
        if (type == 3) {
            return placeAtStart(viewportBounds, contentSize, this.size);
        }
        if (type == 4) {
            return placeAtOffsetEnd(viewportBounds, contentSize, this.size);
        }
        if (type == 1) {
            return placeAtEnd(viewportBounds, contentSize, this.size);
        }
        // Centers horizontally under the anchor and flips above it when it would pass the bottom.
        // Example: left 100, width 200 and content 50x100 give x 175, which stays inside 0..950
        // for an area width of 1000. With bottom 400 and offset 8, y would be 408, but 408 + 100 >
        // height 480, so top 300 - 100 - 8 = 192 is used.
        if (type == 2) {
            int left = viewportBounds.left;
            int width = viewportBounds.width();
            int contentWidth = (int) (contentSize >> 32);
            int centered = (width - contentWidth) / 2 + left;
            long size = this.size;
            int x = RangeUtils.coerceIn(centered, 0, Math.max(0, (int) (size >> 32) - contentWidth));
            int bottom = viewportBounds.bottom;
            int offset = this.offset;
            int below = bottom + offset;
            int contentHeight = (int) (contentSize & 0xffffffffL);
            int height = (int) (size & 0xffffffffL);
            return (long) x << 32 | RangeUtils.coerceIn(below + contentHeight > height ? viewportBounds.top - contentHeight - offset : below, 0, Math.max(0, height - contentHeight)) & 0xffffffffL;
        }
        long size = this.size;
        if (type == 5) {
            // Type 5 prefers the left of the anchor in Ltr and the right otherwise; type 6 is the
            // mirror image.
            if (layoutDirection == LayoutDirection.Ltr) {
                return placeAtStart(viewportBounds, contentSize, size);
            }
            return placeAtOffsetEnd(viewportBounds, contentSize, size);
        }
        if (type == 6) {
            if (layoutDirection == LayoutDirection.Ltr) {
                return placeAtOffsetEnd(viewportBounds, contentSize, size);
            }
            return placeAtStart(viewportBounds, contentSize, size);
        }
        return placeAtEnd(viewportBounds, contentSize, size);
    }

    /**
     * Centers horizontally on the anchor and prefers the space above it; only when that y would be
     * negative does it fall back to bottom + offset, below the anchor.
     */
    public final long placeAtEnd(ViewportBounds viewportBounds, long contentSize, long size) {
        int left = viewportBounds.left;
        int width = viewportBounds.width();
        int contentWidth = (int) (contentSize >> 32);
        int x = RangeUtils.coerceIn((width - contentWidth) / 2 + left, 0, Math.max(0, (int) (size >> 32) - contentWidth));
        int top = viewportBounds.top;
        int contentHeight = (int) (contentSize & 0xffffffffL);
        int offset = this.offset;
        int above = top - contentHeight - offset;
        return (long) x << 32
                | RangeUtils.coerceIn(above < 0 ? viewportBounds.bottom + offset : above, 0, Math.max(0, (int) (size & 0xffffffffL) - contentHeight)) & 0xffffffffL;
    }

    /**
     * Prefers the left side and flips to right + offset when left - contentWidth - offset is
     * negative. y centers the content on the anchor's vertical midpoint, since (top + bottom -
     * height) / 2 equals the midpoint minus half the height.
     */
    public final long placeAtStart(ViewportBounds viewportBounds, long contentSize, long size) {
        int left = viewportBounds.left;
        int contentWidth = (int) (contentSize >> 32);
        int offset = this.offset;
        int before = left - (contentWidth + offset);
        int x = RangeUtils.coerceIn(before < 0 ? viewportBounds.right + offset : before, 0, Math.max(0, (int) (size >> 32) - contentWidth));
        int verticalSpan = viewportBounds.top + viewportBounds.bottom;
        int contentHeight = (int) (contentSize & 0xffffffffL);
        return (long) x << 32 | RangeUtils.coerceIn((verticalSpan - contentHeight) / 2, 0, Math.max(0, (int) (size & 0xffffffffL) - contentHeight)) & 0xffffffffL;
    }

    /**
     * Prefers the right side and flips to the left when right + offset + contentWidth would pass
     * the area width; it centers vertically the same way as placeAtStart.
     */
    public final long placeAtOffsetEnd(ViewportBounds viewportBounds, long contentSize, long size) {
        int right = viewportBounds.right;
        int offset = this.offset;
        int after = right + offset;
        int contentWidth = (int) (contentSize >> 32);
        int width = (int) (size >> 32);
        int x = RangeUtils.coerceIn(after + contentWidth > width ? viewportBounds.left - (offset + contentWidth) : after, 0, Math.max(0, width - contentWidth));
        int verticalSpan = viewportBounds.top + viewportBounds.bottom;
        int contentHeight = (int) (contentSize & 0xffffffffL);
        return (long) x << 32 | RangeUtils.coerceIn((verticalSpan - contentHeight) / 2, 0, Math.max(0, (int) (size & 0xffffffffL) - contentHeight)) & 0xffffffffL;
    }
}
