/*
 * Each axis is handled on its own. When the axis is bounded and the direction covers it, min and
 * max are pinned to one size. Otherwise the incoming min and max pass through unchanged. The child
 * is measured with the packed result, and the layout takes the child's measured size, placed by a
 * PlacementCallback.
 */
package unnamed;

import androidx.compose.foundation.layout.Direction;

/**
 * Measures the child at the given fraction of the bounded incoming maximum size,
 * kept within the incoming constraints, in the chosen direction.
 */
public final class FillLayoutModifier extends gd1 implements androidx.compose.ui.node.a {
    public Direction direction;
    public float fraction;

    @Override
    public final LayoutResult i(LayoutScope scope, ChildConstraints constraints, long constraintsLong) {
        int maxWidth;
        int minWidth;
        // Width is pinned only when bounded and the direction is anything but Vertical.
        if (ConstraintBits.hasBoundedWidth(constraintsLong) && this.direction != Direction.Vertical) {
            int width = Math.round(
                    ConstraintBits.maxWidth(constraintsLong) * this.fraction
            );
            int lower = ConstraintBits.minWidth(constraintsLong);
            maxWidth = ConstraintBits.maxWidth(constraintsLong);
            // A rounded size below the minimum is raised. With max 300, fraction 0.5 and min 200,
            // 150 becomes 200.
            if (width < lower) {
                width = lower;
            }
            // A size above the maximum keeps the maximum. With fraction 1.5 and max 300, 450 is
            // dropped and 300 kept.
            if (width <= maxWidth) {
                maxWidth = width;
            }
            // Setting min equal to max forces the child to exactly this width.
            minWidth = maxWidth;
        } else {
            maxWidth = ConstraintBits.maxWidth(constraintsLong);
            minWidth = ConstraintBits.minWidth(
                    constraintsLong
            );
        }

        int maxHeight;
        int minHeight;
        // Height follows the same rules as width, pinned only when the direction is anything but
        // Horizontal.
        if (ConstraintBits.hasBoundedHeight(constraintsLong) && this.direction != Direction.Horizontal) {
            int height = Math.round(
                    ConstraintBits.maxHeight(constraintsLong) * this.fraction
            );
            int lower = ConstraintBits.minHeight(constraintsLong);
            maxHeight = ConstraintBits.maxHeight(constraintsLong);
            if (height < lower) {
                height = lower;
            }
            if (height <= maxHeight) {
                maxHeight = height;
            }
            minHeight = maxHeight;
        } else {
            maxHeight = ConstraintBits.maxHeight(constraintsLong);
            minHeight = ConstraintBits.minHeight(
                    constraintsLong
            );
        }

        // The four bounds are packed into the single constraints value that measure accepts.
        st1 measured = constraints.measure(BitFieldPacker.pack(minWidth, maxWidth, minHeight, maxHeight));
        int measureWidth = measured.c_2;
        int measureHeight = measured.g;

        return scope.layout(
                measureWidth,
                measureHeight,
                kotlin.collections.b.L(),
                new PlacementCallback(measured, (byte) 2)
        );
    }

}
