/*
 * Draws a square check box with rounded corners whose fill and colour follow the view's checked
 * state. onBoundsChange sizes the box, both stroke widths and the tick path from the smaller side
 * of the bounds. onStateChange records whether state_checked is present. draw centres the box in
 * the bounds, filled in checkedColor when checked or outlined in uncheckedColor otherwise, and
 * strokes the tick only when checked. draw depends on onBoundsChange having run first, because
 * boxRect and checkPath stay empty until then.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class CheckmarkDrawable extends Drawable {
    // Constructed but not kept; the path in onBoundsChange uses the same points.
    static {
        new ua2(0.3888889f, 0.6944444f);
        new ua2(0.8472222f, 0.2638889f);
    }

    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG, so the box edges and the tick are anti-aliased.
     */
    public final Paint boxPaint = new Paint(1);
    public final RectF boxRect = new RectF();
    public final Paint checkPaint = new Paint(1);
    public final Path checkPath = new Path();
    public final int checkedColor;
    public boolean checked;
    public final int uncheckedColor;

    public CheckmarkDrawable(int checkedColor, int uncheckedColor, int checkColor) {
        this.checkedColor = checkedColor;
        this.uncheckedColor = uncheckedColor;
        // The tick colour is fixed here; only the box colour changes with the checked state.
        this.checkPaint.setColor(checkColor);
        this.checkPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(Canvas canvas) {
        Paint.Style style = this.checked ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE;
        int color = this.checked ? this.checkedColor : this.uncheckedColor;
        Paint paint = this.boxPaint;
        paint.setStyle(style);
        paint.setColor(color);
        Rect bounds = getBounds();
        RectF rectF = this.boxRect;
        // These offsets centre the box. For 48x48 bounds the box is 42 wide, so it shifts by 3 on
        // each axis, which leaves exactly enough room for half of the 6-pixel stroke outside the
        // box.
        float left = (bounds.width() - rectF.width()) / 2.0f;
        float top = (bounds.height() - rectF.height()) / 2.0f;
        // The corner radius is an eighth of the box width, 5.25 for a 42-pixel box.
        float radius = rectF.width() / 8.0f;
        // Restoring in finally undoes the translate even if drawing throws, so later drawing on
        // the same canvas is not offset.
        int saveCount = canvas.save();
        try {
            canvas.translate(left, top);
            canvas.drawRoundRect(rectF, radius, radius, paint);
            if (this.checked) {
                canvas.drawPath(this.checkPath, this.checkPaint);
            }
        } finally {
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public int getOpacity() {
        return -1;
    }

    @Override
    public boolean isStateful() {
        // Returning true makes the framework pass state sets to onStateChange.
        return true;
    }

    @Override
    public void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // The smaller side keeps the box square in non-square bounds. The stroke is an eighth of
        // that side, and the box shrinks by one stroke width, so 48 gives a stroke of 6 and a box
        // of 42.
        float size = Math.min(rect.width(), rect.height());
        float strokeWidth = size / 8.0f;
        float boxSize = size - strokeWidth;
        this.boxRect.set(0.0f, 0.0f, boxSize, boxSize);
        this.boxPaint.setStrokeWidth(strokeWidth);
        this.checkPaint.setStrokeWidth(strokeWidth);
        Path path = this.checkPath;
        path.reset();
        // The tick points are fractions of the box size, so the tick scales with the bounds; reset
        // first discards the previous path.
        path.moveTo(0.15277778f * boxSize, 0.45833334f * boxSize);
        path.lineTo(0.3888889f * boxSize, 0.6944444f * boxSize);
        path.lineTo(0.8472222f * boxSize, boxSize * 0.2638889f);
    }

    @Override
    public boolean onStateChange(int[] states) {
        boolean isChecked;
        // A null state array is treated as empty, which counts as unchecked.
        int length = states != null ? states.length : 0;
        int i = 0;
        while (true) {
            if (i >= length) {
                isChecked = false;
                break;
            }
            if (android.R.attr.state_checked == states[i]) {
                isChecked = true;
                break;
            }
            i++;
        }
        // Returns true only when the checked state flips, which tells the framework a redraw is
        // needed; a repeated state returns false and skips invalidation.
        boolean changed = isChecked != this.checked;
        if (changed) {
            invalidateSelf();
            this.checked = isChecked;
        }
        return changed;
    }

    @Override
    public void setAlpha(int alpha) {
        this.boxPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The filter goes to both paints, so the box and the tick are filtered alike.
        this.boxPaint.setColorFilter(colorFilter);
        this.checkPaint.setColorFilter(colorFilter);
    }
}
