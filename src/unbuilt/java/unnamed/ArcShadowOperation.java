/*
 * Paints an arc's shadow using state shared through ShadowPainter: its paints, its path and its
 * static color and position arrays are overwritten on each call. The spec's bounds and angles
 * choose between two cases. For a non-negative sweep, a wedge mask is built, the bounds are grown
 * by the elevation, and colors run from inner to outer. For a negative sweep, the colors are
 * reversed with no mask or inset. The arc is then drawn under the given transform.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

/**
 * A {@link ShadowOperation} that draws a shadow for an arc using a {@link RadialGradient}.
 */
public final class ArcShadowOperation extends ShadowOperation {
    public final ArcOperation shadowSpec;

    public ArcShadowOperation(ArcOperation shadowSpec) {
        this.shadowSpec = shadowSpec;
    }

    @Override
    public final void draw(Matrix transform, ShadowPainter shadowRenderer, int shadowElevation, Canvas canvas) {
        float angle = this.shadowSpec.startAngle;
        float sweep = this.shadowSpec.sweepAngle;
        RectF shadowBounds = new RectF(this.shadowSpec.left, this.shadowSpec.top, this.shadowSpec.right, this.shadowSpec.bottom);
        Paint arcShadowPaint = shadowRenderer.arcPaint;
        // A negative sweep selects the reversed colors and skips the wedge path and the inset.
        boolean isXScale = sweep < 0;
        Path arcShadowPath = shadowRenderer.shadowPath;
        int[] colors = ShadowPainter.edgeColors;
        if (isXScale) {
            colors[0] = 0;
            colors[1] = shadowRenderer.endColor;
            colors[2] = shadowRenderer.middleColor;
            colors[3] = shadowRenderer.startColor;
        } else {
            // Draw shadow mask
            arcShadowPath.rewind();
            // This is a closed wedge from the bounds' centre along the arc and back, later used as
            // a clip and a mask.
            arcShadowPath.moveTo(shadowBounds.centerX(), shadowBounds.centerY());
            arcShadowPath.arcTo(shadowBounds, angle, sweep);
            arcShadowPath.close();

            float rectScale = -shadowElevation;
            // A negative inset grows each side by the elevation: 100-wide bounds with elevation 8
            // become 116 wide.
            shadowBounds.inset(rectScale, rectScale);

            // Gradient colors from the inner edge to the outer edge, starting transparent.
            colors[0] = 0;
            colors[1] = shadowRenderer.startColor;
            colors[2] = shadowRenderer.middleColor;
            colors[3] = shadowRenderer.endColor;
        }
        float radius = shadowBounds.width() / 2F;
        // With no positive radius nothing is drawn, which also avoids dividing by zero below.
        if (radius <= 0F) {
            return;
        }

        // The positions of each color in the color array for the RadialGradient, in the range [0, 1].
        // The shadow band starts the shadow elevation inside the outer radius.
        float rangeScale = 1F - shadowElevation / radius;
        float[] positions = ShadowPainter.edgePositions;
        positions[1] = rangeScale;
        positions[2] = rangeScale + (1F - rangeScale) / 2F;

        arcShadowPaint.setShader(
                new RadialGradient(
                        shadowBounds.centerX(),
                        shadowBounds.centerY(),
                        radius,
                        colors,
                        positions,
                        Shader.TileMode.CLAMP));

        canvas.save();
        canvas.concat(transform);
        // Scaling y by height over width stretches the circular gradient into an ellipse matching
        // the bounds.
        canvas.scale(1F, shadowBounds.height() / shadowBounds.width());
        if (!isXScale) {
            // DIFFERENCE removes the wedge from the drawable area, so the arc below shades only
            // outside it.
            canvas.clipPath(arcShadowPath, Region.Op.DIFFERENCE);
            canvas.drawPath(arcShadowPath, shadowRenderer.maskPaint);
        }
        canvas.drawArc(shadowBounds, angle, sweep, true, arcShadowPaint);
        // Restore undoes the transform, the scale and the clip together.
        canvas.restore();
    }
}
