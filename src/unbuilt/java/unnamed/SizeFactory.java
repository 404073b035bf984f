/*
 * Creates layout results after checking that each dimension fits in 24 bits.
 * layoutWithoutAlignmentLines passes kotlin.collections.b.W() as the alignment map, and
 * layoutWithMap forwards to layoutInternal. layout with rulers and a direction produces a
 * RulerLayoutResult; the other paths produce a SimpleLayoutResult.
 */
package unnamed;

import java.util.Map;

public interface SizeFactory extends MeasureScope {
    public static LayoutResult layoutWithoutAlignmentLines(SizeFactory sizeFactory, int width, int height, Callback placementBlock) {
        return sizeFactory.layoutWithMap(width, height, kotlin.collections.b.W(), placementBlock);
    }

    default LayoutResult layout(int width, int height, RulerBlock rulers, DirectionSource direction, Map alignmentLines, PlacementBlock placementBlock) {
        // The mask covers bits 24 to 31, so a negative value also fails. For example, 16777215
        // passes, while 16777216 and -1 are reported as out of range.
        if ((width & (-0x1000000)) != 0 || (height & (-0x1000000)) != 0) {
            ErrorHelper.raiseCheckError("Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        return new RulerLayoutResult(width, height, alignmentLines, rulers, direction, this, placementBlock);
    }

    default LayoutResult layoutWithMap(int width, int height, Map alignmentLines, Callback placementBlock) {
        return layoutInternal(width, height, alignmentLines, placementBlock);
    }

    /**
     * Applies the same range check as layout, but builds the result without rulers or a direction.
     */
    default LayoutResult layoutInternal(int width, int height, Map alignmentLines, Callback placementBlock) {
        if ((width & (-0x1000000)) != 0 || (height & (-0x1000000)) != 0) {
            ErrorHelper.raiseCheckError("Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        return new SimpleLayoutResult(width, height, alignmentLines, this, placementBlock);
    }
}
