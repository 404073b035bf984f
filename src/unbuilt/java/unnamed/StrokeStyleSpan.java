/*
 * Text span that applies a fill or stroke drawing style to a TextPaint. A style equal to
 * FillStyle.INSTANCE sets FILL; a StrokeStyle sets STROKE with its width, miter, join and cap; any
 * other shape goes to ErrorReporter.noWhenBranchMatched(). A null paint leaves everything
 * unchanged.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class StrokeStyleSpan extends CharacterStyle implements UpdateAppearance {
    public final Shape style;

    public StrokeStyleSpan(Shape shape) {
        this.style = shape;
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        if (paint != null) {
            FillStyle fillStyleA = FillStyle.INSTANCE;
            Shape shape2 = this.style;
            if (ObjectEquality.areEqual(shape2, fillStyleA)) {
                paint.setStyle(Paint.Style.FILL);
                return;
            }
            if (shape2 instanceof StrokeStyle) {
                paint.setStyle(Paint.Style.STROKE);
                StrokeStyle strokeStyle = (StrokeStyle) shape2;
                paint.setStrokeWidth(strokeStyle.width);
                paint.setStrokeMiter(strokeStyle.miter);
                // Join codes map 0 to MITER, 1 to ROUND and 2 to BEVEL; any other value falls back
                // to MITER, so a join of 5 draws mitered.
                Paint.Join strokeJoin = strokeStyle.join == 0 ? Paint.Join.MITER : strokeStyle.join == 1 ? Paint.Join.ROUND : strokeStyle.join == 2 ? Paint.Join.BEVEL : Paint.Join.MITER;
                paint.setStrokeJoin(strokeJoin);
                // Cap codes 0, 1 and 2 give BUTT, ROUND and SQUARE; anything else gives BUTT.
                Paint.Cap strokeCap = strokeStyle.cap == 0 ? Paint.Cap.BUTT : strokeStyle.cap == 1 ? Paint.Cap.ROUND : strokeStyle.cap == 2 ? Paint.Cap.SQUARE : Paint.Cap.BUTT;
                paint.setStrokeCap(strokeCap);
                // Clears any path effect so only this stroke setup applies.
                paint.setPathEffect(null);
                return;
            }
            ErrorReporter.noWhenBranchMatched();
        }
    }
}
