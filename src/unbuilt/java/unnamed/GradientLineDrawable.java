/*
 * Paints a band along the segment between a GradientPoint and a fixed end point, filled with a
 * three-color linear gradient across its width. draw sizes a rectangle to the segment's length,
 * places it onto the segment through renderMatrix, and fills it using the PaintStyle's paint and
 * colors.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class GradientLineDrawable extends DrawNode {
    public final GradientPoint origin;
    public final float endX;
    public final float endY;

    public GradientLineDrawable(GradientPoint origin, float endX, float endY) {
        this.origin = origin;
        this.endX = endX;
        this.endY = endY;
    }

    @Override
    public final void draw(Matrix baseMatrix, PaintStyle paintStyle, int radius, Canvas canvas) {
        float endY = this.origin.y;
        float startY = this.endY;
        float endX = this.origin.x;
        float startX = this.endX;
        float length = (float) Math.hypot(endY - startY, endX - startX);
        RectF rectF = new RectF(0.0f, 0.0f, length, 0.0f);
        Matrix localMatrix = this.renderMatrix;
        localMatrix.set(baseMatrix);
        // Pre-operations act in local space before baseMatrix, so the rectangle starts at the
        // fixed end point and its x axis is turned by the slope angle.
        localMatrix.preTranslate(startX, startY);
        localMatrix.preRotate(getAngleDegrees());

        paintStyle.getClass();
        // This turns the zero-height rectangle into a band of height radius just above the line,
        // so radius 8 spans y from -8 to 0.
        rectF.bottom += (float) radius;
        rectF.offset(0.0f, -radius);

        int[] colors = PaintStyle.GRADIENT_COLORS;
        colors[0] = paintStyle.startColor;
        colors[1] = paintStyle.middleColor;
        colors[2] = paintStyle.endColor;

        Paint paint = paintStyle.paint;
        paint.setShader(new LinearGradient(rectF.left, rectF.top,
                rectF.left, rectF.bottom, colors,
                PaintStyle.GRADIENT_POSITIONS, Shader.TileMode.CLAMP));

        canvas.save();
        canvas.concat(localMatrix);
        canvas.drawRect(rectF, paint);
        canvas.restore();
    }

    public final float getAngleDegrees() {
        GradientPoint gradientPoint = this.origin;
        // When both x values match, float division gives infinity and atan gives 90 degrees, so
        // the result stays within -90 to 90.
        return (float) Math.toDegrees(Math.atan((gradientPoint.y - this.endY) / (gradientPoint.x - this.endX)));
    }
}
