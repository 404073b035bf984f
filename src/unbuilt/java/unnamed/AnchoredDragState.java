/*
 * Tracks a scroll offset along one axis, kept between 0 and the content overflow and shifted so
 * that newly reported bounds stay in view. updateBounds stores the overflow in size. It moves
 * offset only when the left or top edge of the bounds changed since the last call, then clamps
 * offset and stores the visible size in anchorIndex. The draggable state pairs the orientation
 * with a default handler, and saver persists the state through a list saver.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

public final class AnchoredDragState {
    public final OrientationState draggableState;
    public long lastTimestamp;
    public final FloatStateCell offset;
    public final FloatStateCell size;
    public final ListStateHolder anchorIndex;
    public LazyMeasure bounds;

    public static final StateSaver saver = Savers.listSaver(new SaveFunction((byte) 6), new RestoreFunction((byte) 18));

    public AnchoredDragState(Orientation orientation, float initialOffset) {
        super();
        this.offset = new FloatStateCell(initialOffset);
        this.size = new FloatStateCell(0.0F);
        this.anchorIndex = new ListStateHolder(0);
        this.bounds = LazyMeasure.ZERO;
        this.lastTimestamp = PackedRanges.EMPTY;
        this.draggableState = new OrientationState(orientation, LambdaConstants.DEFAULT_HANDLER);
    }

    /**
     * Example, vertical: visibleSize 100, offset 50, new bounds top 200 and bottom 260. visibleEnd
     * is 150 and end 260 exceeds it, so delta is 110 and offset becomes 160 before it is clamped
     * to totalSize - visibleSize.
     */
    public final void updateBounds(Orientation orientation, LazyMeasure newBounds, int visibleSize, int totalSize) {
        float maximum = (float)(totalSize - visibleSize);
        this.size.setFloatValue(maximum);
        float left = newBounds.left;
        float start = newBounds.top;
        // Only a change of left or top shifts the offset; a change in right or bottom alone leaves
        // it, though the clamp below still runs.
        if (left != this.bounds.left || start != this.bounds.top) {
            float end;
            if (orientation == Orientation.Vertical) {
                end = newBounds.bottom;
            } else {
                end = newBounds.right;
                start = left;
            }

            float current = this.offset.getFloatValue();
            float visible = (float)visibleSize;
            float visibleEnd = current + visible;
            // Shift the offset just enough to bring the new bounds into view
            float delta;
            if (end > visibleEnd) {
                delta = end - visibleEnd;
            } else if (start < current) {
                // When the target starts before the viewport and is larger than it, its end is
                // aligned with the viewport's end rather than its start.
                float extent = end - start;
                if (extent > visible) {
                    delta = end - visibleEnd;
                } else if (extent <= visible) {
                    delta = start - current;
                } else {
                    delta = 0.0F;
                }
            } else {
                delta = 0.0F;
            }

            this.offset.setFloatValue(this.offset.getFloatValue() + delta);
            this.bounds = newBounds;
        }

        FloatStateCell offset = this.offset;
        // The clamp runs on every call, so a smaller totalSize pulls an existing offset back
        // within range even without a bounds change.
        offset.setFloatValue(MathUtils.coerceIn(offset.getFloatValue(), 0.0F, maximum));
        this.anchorIndex.setIntValue(visibleSize);
    }
}
