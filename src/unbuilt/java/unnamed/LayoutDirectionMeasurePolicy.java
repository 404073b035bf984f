/*
 * Measure policy that takes no space: each measure call first copies its layout direction onto the
 * held view, then reports a 0 by 0 layout placed through a PlacementBlock.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.List;

public final class LayoutDirectionMeasurePolicy implements IntrinsicMeasurePolicy {
    public final ViewLayoutHolder view;
    public final LayoutDirection layoutDirection;

    public LayoutDirectionMeasurePolicy(ViewLayoutHolder viewLayoutHolder, LayoutDirection layoutDirection) {
        this.view = viewLayoutHolder;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final MeasureResult measure(LayoutScope scope, List list, long constraints) {
        // Runs before the layout is returned, so the view gets the direction on every measure
        // pass.
        this.view.setParentLayoutDirection(this.layoutDirection);
        PlacementBlock placement = new PlacementBlock((byte) 15);
        return scope.layout(0, 0, kotlin.collections.b.L(), placement);
    }

}
