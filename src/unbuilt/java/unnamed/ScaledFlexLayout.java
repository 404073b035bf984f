/*
 * Measures one child after narrowing the incoming bounds by scale on each axis that the direction
 * does not exclude. It reports the child's own c and g as the size and places the child with a k6
 * block. Through h it also supplies parent data, reusing any non-null object it is given.
 */
package unnamed;

import androidx.compose.foundation.layout.Direction;

public final class ScaledFlexLayout extends ln1 implements androidx.compose.ui.node.a, f52 {
    public float scale;
    public Direction direction;

    @Override
    public final Object h(r90 scope, Object obj) {
        // A non-null obj is returned as is, whether or not it is a wk0; a new wk0 is created only
        // for null.
        wk0 result = null;
        if (obj instanceof wk0) {
            result = (wk0) obj;
        }
        wk0 parentData = result;
        if (parentData == null) {
            if (obj != null) {
                return obj;
            }
            parentData = new wk0();
        }
        return parentData;
    }

    // Fixes each axis not excluded by the direction to the scaled maximum, clamped to the constraints.
    @Override
    public final ll1 l(ol1 measureScope, gl1 measurable, long j) {
        int minW;
        int minH;
        int minW2;
        int maxH;
        if (z00.d(j) && this.direction != Direction.Vertical) {
            // With scale 0.5, z00.h(j) 300 and z00.j(j) 100, round(150) stays 150. With scale 0.2,
            // round(60) is raised to 100, and with scale 2, 600 is lowered to 300. Both width
            // bounds then receive that one value.
            int widthResolved = Math.round(z00.h(j) * scale);
            int minW2Res = z00.j(j);
            int maxW = z00.h(j);

            minW = widthResolved;
            if (minW < minW2Res) {
                minW = minW2Res;
            }

            minW = minW > maxW ? maxW : minW;
            minW2 = minW;
        } else {
            // When z00.d(j) is false or the direction is Vertical, both incoming bounds pass
            // through unchanged. The height branch works the same way with z00.c, z00.i and z00.g
            // and the Horizontal direction.
            minW = z00.j(j);
            minW2 = z00.h(j);
        }

        if (z00.c(j) && this.direction != Direction.Horizontal) {
            int height = Math.round(z00.g(j) * scale);

            int minHeightBound = z00.i(j);
            int maxHeightBound = z00.g(j);
            minH = height;

            if (minH < minHeightBound) {
                minH = minHeightBound;
            }

            minH = minH > maxHeightBound ? maxHeightBound : minH;
            maxH = minH;
        } else {
            minH = z00.i(j);
            maxH = z00.g(j);
        }

        q72 placeable = measurable.d(a10.a(minW, minW2, minH, maxH));

        k6 placement = new k6(placeable, (byte) 5);
        return measureScope.U0(placeable.c, placeable.g, kotlin.collections.b.W(), placement);
    }
}
