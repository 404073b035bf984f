/*
 * Mutable holder of a shape's drawing settings: tints, tint mode, bounds, stroke, alpha,
 * elevation, insets and paint style. It produces drawables from itself; each newDrawable call
 * passes this state to a new xk1 and sets that drawable's k and l flags to true.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class ShapeConstantState extends Drawable.ConstantState {
    public zn2 shape;
    public ag0 shapeAppearance;
    public ColorStateList fillTint;
    public ColorStateList strokeTint;
    public ColorStateList rippleTint;
    public PorterDuff.Mode tintMode;
    public Rect bounds;
    public float strokeWidth;
    public float scale;
    public float alpha;
    public int alphaValue;
    public float elevation;
    public float radius;
    public int insetLeft;
    public int insetTop;
    public Paint.Style paintStyle;

    public ShapeConstantState(zn2 shape) {
        fillTint = null;
        strokeTint = null;
        rippleTint = null;
        // Defaults are SRC_IN tinting, stroke width 1, full alpha as both 1.0f and 255, zero
        // elevation, radius and insets, and FILL_AND_STROKE painting.
        tintMode = PorterDuff.Mode.SRC_IN;
        bounds = null;
        strokeWidth = 1.0f;
        alpha = 1.0f;
        alphaValue = 255;
        elevation = 0.0f;
        radius = 0.0f;
        insetLeft = 0;
        insetTop = 0;
        paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shape = shape;
        this.shapeAppearance = null;
    }

    @Override
    public final int getChangingConfigurations() {
        // Reports no configuration changes that affect this state.
        return 0;
    }

    @Override
    public final Drawable newDrawable() {
        xk1 shapeDrawableImpl = new xk1(this);
        shapeDrawableImpl.k = true;
        shapeDrawableImpl.l = true;
        return shapeDrawableImpl;
    }

    /**
     * Leaves every field at its Java default, so tintMode, paintStyle and shape are null and alpha
     * and alphaValue are 0, unlike the shape constructor.
     */
    public ShapeConstantState() {}
}
