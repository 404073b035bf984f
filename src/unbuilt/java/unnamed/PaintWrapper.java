/*
 * Adapts an android.graphics.Paint to integer style codes and long colours. Blend mode and colour
 * go through PaintingStyles on API 29 and later, and through older Paint calls below that. The
 * Paint is stored as an Object and cast by each getter and setter, while shader and colorFilter
 * keep the last objects handed in. resetShapes puts a ShapeModel and two ten-slot tables into
 * those same three fields, and every Paint method depends on paint still holding a Paint.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;

public final class PaintWrapper {
    public Object shader;
    public Object colorFilter;
    public Object paint;
    /**
     * Caches the last mode applied. It starts at 3 for a wrapped Paint, so a first setBlendMode(3)
     * leaves the Paint untouched.
     */
    public int blendMode;

    public PaintWrapper(Paint paint) {
        this.paint = paint;
        blendMode = 3;
    }

    // Replaces the wrapped object with an empty shape model and fresh lookup tables
    public void resetShapes() {
        // Each corner gets a zero extent and each edge a shape built from byte 0. The tables
        // stored afterwards hold ten empty slots each.
        ShapeModel model = new ShapeModel();
        model.topLeftCorner = new CornerShape();
        model.topRightCorner = new CornerShape();
        model.bottomRightCorner = new CornerShape();
        model.bottomLeftCorner = new CornerShape();
        model.topLeftSize = new CornerExtent(0.0F);
        model.topRightSize = new CornerExtent(0.0F);
        model.bottomRightSize = new CornerExtent(0.0F);
        model.bottomLeftSize = new CornerExtent(0.0F);
        model.topEdge = new EdgeShape((byte) 0);
        model.rightEdge = new EdgeShape((byte) 0);
        model.bottomEdge = new EdgeShape((byte) 0);
        model.leftEdge = new EdgeShape((byte) 0);
        paint = model;
        shader = new int[10][];
        colorFilter = new ShapeModel[10];
    }

    public void setBlendMode(int mode) {
        // Returning early on an unchanged mode avoids a redundant native update, and on older
        // releases a new PorterDuffXfermode allocation.
        if (this.blendMode == mode) {
            return;
        }
        this.blendMode = mode;
        Paint paint = (Paint) this.paint;
        if (Build.VERSION.SDK_INT >= 29) {
            PaintingStyles.instance.setPaintBlendMode(paint, mode);
            return;
        }
        paint.setXfermode(new PorterDuffXfermode(BlendModeMapping.toPorterDuffMode(mode)));
    }

    /**
     * Scales a 0-to-1 alpha to 0-255 with half-to-even rounding: 0.5 gives 127.5, which rounds to
     * 128.
     */
    public void setAlpha(float alpha) {
        ((Paint) paint).setAlpha((int) (float) Math.rint(alpha * 255.0F));
    }

    public void setColor(long color) {
        Paint paint = (Paint) this.paint;
        if (Build.VERSION.SDK_INT >= 29) {
            PaintingStyles.instance.setPaintColor(paint, color);
            return;
        }
        // Before API 29 the long colour is packed into an ARGB int, and getColor converts it back
        // on the same path.
        paint.setColor(SizeUtils.toArgb(color));
    }

    /**
     * Only code 1 means stroke; any other value falls back to fill.
     */
    public void setStyle(int value) {
        ((Paint) paint).setStyle(value == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }

    /**
     * Codes are 0 butt, 1 round and 2 square; a null or any other cap reads as 0, and setStrokeCap
     * maps unknown codes to BUTT.
     */
    public int getStrokeCapType() {
        Paint.Cap strokeCap = ((Paint) paint).getStrokeCap();
        if (strokeCap != null) {
            switch (strokeCap) {
                case ROUND:
                    return 1;
                case SQUARE:
                    return 2;
                default:
                    break;
            }
        }
        return 0;
    }

    public void setStrokeCap(int cap) {
        ((Paint) paint)
                .setStrokeCap(cap == 2 ? Paint.Cap.SQUARE
                : cap == 1 ? Paint.Cap.ROUND : cap == 0 ? Paint.Cap.BUTT : Paint.Cap.BUTT);
    }

    /**
     * Codes are 0 miter, 1 round and 2 bevel; null and any other join read as 0, and setStrokeJoin
     * maps unknown codes to MITER.
     */
    public int getStrokeJoinType() {
        Paint.Join strokeJoin = ((Paint) paint).getStrokeJoin();
        if (strokeJoin != null) {
            switch (strokeJoin) {
                case BEVEL:
                    return 2;
                case ROUND:
                    return 1;
                default:
                    break;
            }
        }
        return 0;
    }

    public void setStrokeJoin(int join) {
        ((Paint) paint)
                .setStrokeJoin(join == 0 ? Paint.Join.MITER
                : join == 2 ? Paint.Join.BEVEL : join == 1 ? Paint.Join.ROUND : Paint.Join.MITER);
    }

    public void setStrokeWidth(float value) {
        ((Paint) paint).setStrokeWidth(value);
    }

    /**
     * Any non-zero quality turns bitmap filtering on; only 0 turns it off.
     */
    public void setFilterBitmap(int filterQuality) {
        ((Paint) paint).setFilterBitmap(filterQuality != 0);
    }

    public long getColor() {
        Paint paint = (Paint) this.paint;
        if (Build.VERSION.SDK_INT >= 29) {
            return PaintingStyles.instance.getColor(paint);
        }
        return SizeUtils.toColor(paint.getColor());
    }

    public void setShader(Shader shader) {
        this.shader = shader;
        ((Paint) paint).setShader(shader);
    }

    /**
     * The wrapper is kept in the field while only its nativeFilter reaches the Paint; null clears
     * the Paint's colour filter.
     */
    public void setColorFilter(ColorFilterWrapper colorFilter) {
        this.colorFilter = colorFilter;
        ((Paint) paint).setColorFilter(colorFilter != null ? colorFilter.nativeFilter : null);
    }

    /**
     * Leaves every field null and blendMode at 0, unlike the Paint constructor.
     */
    public PaintWrapper() {}
}
