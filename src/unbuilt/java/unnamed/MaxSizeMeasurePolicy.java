/*
 * Measure policy whose kind selects its behavior. Kind 0 sizes a layout to its largest child, or
 * fills the constraints when there are no children; any other kind throws. DEFAULT is a kind-0
 * instance whose message goes to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MaxSizeMeasurePolicy extends MeasurePolicyBase {
    public static final MaxSizeMeasurePolicy DEFAULT = new MaxSizeMeasurePolicy("Undefined intrinsics block and it is required", (byte) 0);
    public final byte kind;

    public MaxSizeMeasurePolicy(String message, byte kind) {
        super(message);
        this.kind = kind;
    }

    @Override
    public final LayoutResult measure(SizeFactory measureScope, List measurables, long constraints) {
        switch (this.kind) {
            case 0:
                // With no children, the layout takes the maximum width and height the constraints
                // allow.
                int size = measurables.size();
                if (size != 0) {
                    // With several children, each is measured with the same constraints, and the
                    // layout takes the largest width and the largest height, clamped to the
                    // constraints. For example, children of 40x10 and 20x30 give 40x30.
                    if (size != 1) {
                        ArrayList placeables = new ArrayList<>(measurables.size());
                        int size2 = measurables.size();
                        int maxIntrinsicWidth = 0;
                        int maxIntrinsicHeight = 0;
                        for (int i = 0; i < size2; i++) {
                            MeasureContext measured = ((MeasurableChild) measurables.get(i)).measure(constraints);
                            maxIntrinsicWidth = Math.max(measured.width, maxIntrinsicWidth);
                            maxIntrinsicHeight = Math.max(measured.height, maxIntrinsicHeight);
                            placeables.add(measured);
                        }
                        return measureScope.layout(ConstraintHelper.constrainWidth(maxIntrinsicWidth, constraints), ConstraintHelper.constrainHeight(maxIntrinsicHeight, constraints), kotlin.collections.b.W(), new ListMeasureBlock(placeables, (byte) 5));
                    }
                    // A single child skips the list and sizes the layout to that child, clamped to
                    // the constraints.
                    MeasureContext measured2 = ((MeasurableChild) measurables.get(0)).measure(constraints);
                    return measureScope.layout(ConstraintHelper.constrainWidth(measured2.width, constraints), ConstraintHelper.constrainHeight(measured2.height, constraints), kotlin.collections.b.W(), new SingleMeasureBlock(measured2, (byte) 10));
                }
                return measureScope.layout(SizeHelper.maxWidth(constraints), SizeHelper.maxHeight(constraints), kotlin.collections.b.W(), new EmptyIntrinsicBlock((byte) 11));
            default:
                throw new IllegalStateException("Undefined measure and it is required");
        }
    }
}
