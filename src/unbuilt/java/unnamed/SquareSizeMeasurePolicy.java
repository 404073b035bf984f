/*
 * Measures its single child as a fixed square whose side depends on the maximum width available,
 * then reports the child's measured size as its own.
 */
package unnamed;

public final class SquareSizeMeasurePolicy implements androidx.compose.ui.layout.b {
    @Override
    public final LayoutResult l(SizeFactory sizeFactory, MeasurableChild measurableChild, long j) {
        float maxWidthDp = sizeFactory.toDp(ConstraintsUtil.maxWidth(j));
        LayoutDefaults defaults = androidx.compose.material3.j0.a_2;
        // Picks the square side from the available width.
        int f0 = sizeFactory.roundToPixels(DpMath.compare(maxWidthDp, 384.0f) >= 0 ? 256.0f : DpMath.compare(maxWidthDp, 330.0f) >= 0 ? 238.0f : 200.0f);
        int i = f0 >= 0 ? 1 : 0;
        if ((i & i) == 0) {
            LayoutChecks.fail("width(" + f0 + ") and height(" + f0 + ") must be >= 0");
        }
        PlacedChild d = measurableChild.measure(ConstraintsFactory.create(f0, f0, f0, f0));
        int i4 = d.width;
        int i5 = d.height;
        PlaceAction placeAction = new PlaceAction(d, (byte) 2);
        return sizeFactory.layout(i4, i5, kotlin.collections.b.W(), placeAction);
    }
}
