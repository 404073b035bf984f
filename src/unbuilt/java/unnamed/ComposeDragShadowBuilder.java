/*
 * Builds a drag shadow by running a drawing callback on the platform canvas. The shared draw
 * scope's density, layout direction, canvas and size fields are swapped for the shadow's values
 * and put back once the callback returns. Metrics report a shadow the stored size, converted
 * through the density, with the touch point at its centre.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import androidx.compose.ui.unit.LayoutDirection;

public final class ComposeDragShadowBuilder extends View.DragShadowBuilder {
    /**
     * Density used both for drawing and for converting the size into the shadow's pixel
     * dimensions.
     */
    public final u90 density;
    /**
     * Packed size: the high 32 bits hold the width's float bits and the low 32 bits hold the
     * height's.
     */
    public final long size;
    public final Callback drawBlock;

    public ComposeDragShadowBuilder(u90 density, long size, Callback drawBlock) {
        this.density = density;
        this.size = size;
        this.drawBlock = drawBlock;
    }

    @Override
    public final void onDrawShadow(Canvas canvas) {
        ps drawScope = new ps();
        LayoutDirection direction = LayoutDirection.Ltr;
        Canvas defaultCanvas = w5.a;
        v5 shadowCanvas = new v5();
        shadowCanvas.a = canvas;
        // Point the draw scope at the shadow canvas for the draw block, then restore its previous state.
        os drawParams = drawScope.c;
        r90 previousDensity = drawParams.a;
        LayoutDirection previousDirection = drawParams.b;
        ns previousCanvas = drawParams.c;
        long previousSize = drawParams.d;
        drawParams.a = this.density;
        drawParams.b = direction;
        drawParams.c = shadowCanvas;
        drawParams.d = this.size;
        shadowCanvas.j();
        // The callback sees the draw scope only while it points at the shadow canvas.
        this.drawBlock.g(drawScope);
        shadowCanvas.g();
        drawParams.a = previousDensity;
        drawParams.b = previousDirection;
        drawParams.c = previousCanvas;
        drawParams.d = previousSize;
    }

    @Override
    public final void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        long packedSize = this.size;
        float width = Float.intBitsToFloat((int) (packedSize >> 32));
        // The mask keeps the low 32 bits, which hold the height.
        float height = Float.intBitsToFloat((int) (packedSize & 4294967295L));
        r90 density = this.density;
        outShadowSize.set(density.f0(density.R0(width)), density.f0(density.R0(height)));
        // Example: a 200 by 100 shadow puts the touch point at (100, 50).
        outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2);
    }
}
