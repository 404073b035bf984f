/*
 * Turns theme attributes into a ShapeBuilder. fromAttributeSet reads a shape style and an overlay
 * from the view attributes and passes them to fromStyle. fromStyle resolves a corner family and a
 * corner size for each corner, and each corner falls back to a shared default family and size.
 * readSize turns one attribute into an absolute or fractional size. The instance methods test the
 * corners, sizes and edges, and copy shares the same corner, size and edge objects with the new
 * builder.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public final class ShapeAppearanceParser {

    public MathUtil topLeftCorner;
    public MathUtil topRightCorner;
    public MathUtil bottomRightCorner;
    public MathUtil bottomLeftCorner;
    public BoundsRect topLeftSize;
    public BoundsRect topRightSize;
    public BoundsRect bottomRightSize;
    public BoundsRect bottomLeftSize;
    public CoroutineDefaults topLeftEdge;
    public CoroutineDefaults topRightEdge;
    public CoroutineDefaults bottomRightEdge;
    public CoroutineDefaults bottomLeftEdge;

    /**
     * A zero overlayResId skips the overlay; otherwise the overlay is applied with force true, so
     * its values replace the theme's values. The TypedArray is recycled in the finally block even
     * if reading fails.
     */
    public static ShapeBuilder fromStyle(Context context, int themeResId, int overlayResId, NoteComponent noteComponent) {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, themeResId);
        if (overlayResId != 0) {
            contextThemeWrapper.getTheme().applyStyle(overlayResId, true);
        }
        TypedArray attributes = contextThemeWrapper.obtainStyledAttributes(StyleableAttrs.shapeAppearance);
        try {
            // Index 0 gives the shared family, and each corner index falls back to it when unset:
            // 3 is top-left, 4 top-right, 2 bottom-right and 1 bottom-left.
            int cornerFamily = attributes.getInt(0, 0);
            int topLeftFamily = attributes.getInt(3, cornerFamily);
            int topRightFamily = attributes.getInt(4, cornerFamily);
            int bottomRightFamily = attributes.getInt(2, cornerFamily);
            int bottomLeftFamily = attributes.getInt(1, cornerFamily);
            // The shared size at index 5 falls back to the caller's default, and each corner size
            // falls back to that shared size.
            BoundsRect boundsRect = readSize(attributes, 5, noteComponent);
            BoundsRect boundsRect2 = readSize(attributes, 8, boundsRect);
            BoundsRect boundsRect3 = readSize(attributes, 9, boundsRect);
            BoundsRect boundsRect4 = readSize(attributes, 7, boundsRect);
            BoundsRect boundsRect5 = readSize(attributes, 6, boundsRect);
            ShapeBuilder builder = new ShapeBuilder();
            builder.topLeftCorner = EscapeChecker.cornerForFamily(topLeftFamily);
            builder.topLeftSize = boundsRect2;
            builder.topRightCorner = EscapeChecker.cornerForFamily(topRightFamily);
            builder.topRightSize = boundsRect3;
            builder.bottomRightCorner = EscapeChecker.cornerForFamily(bottomRightFamily);
            builder.bottomRightSize = boundsRect4;
            builder.bottomLeftCorner = EscapeChecker.cornerForFamily(bottomLeftFamily);
            builder.bottomLeftSize = boundsRect5;
            return builder;
        } finally {
            attributes.recycle();
        }
    }

    /**
     * Uses a zero-size default, reads the style at index 0 and the overlay at index 1 (0 when
     * absent), and recycles before it delegates, because fromStyle opens its own TypedArray.
     */
    public static ShapeBuilder fromAttributeSet(Context context, AttributeSet attributeSet, int i, int i2) {
        NoteComponent noteComponent = new NoteComponent(0.0f);
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.materialShape, i, i2);
        int resourceId = attributes.getResourceId(0, 0);
        int resourceId2 = attributes.getResourceId(1, 0);
        attributes.recycle();
        return fromStyle(context, resourceId, resourceId2, noteComponent);
    }

    /**
     * A missing attribute, or any type other than dimension or fraction, returns the fallback
     * unchanged.
     */
    public static BoundsRect readSize(TypedArray typedArray, int i, BoundsRect boundsRect) {
        TypedValue value = typedArray.peekValue(i);
        if (value != null) {
            int valueType = value.type;
            // TYPE_DIMENSION
            if (valueType == 5) {
                // Rounds to whole pixels for the current display metrics; for example, 8dp at
                // density 2 gives 16.
                float size = TypedValue.complexToDimensionPixelSize(value.data, typedArray.getResources().getDisplayMetrics());
                return new NoteComponent(size);
            }
            // TYPE_FRACTION
            if (valueType == 6) {
                // With both bases at 1 the raw fraction comes back, so 50% or 50%p both give 0.5.
                float fraction = value.getFraction(1.0f, 1.0f);
                return new FractionCornerSize(fraction);
            }
        }
        return boundsRect;
    }

    /**
     * True only if all four corners are RoundedCorner instances.
     */
    public final boolean isAllCornersRounded() {
        boolean z = this.topRightCorner instanceof RoundedCorner;
        boolean z2 = this.topLeftCorner instanceof RoundedCorner;
        boolean z3 = this.bottomRightCorner instanceof RoundedCorner;
        boolean z4 = this.bottomLeftCorner instanceof RoundedCorner;
        return z && z2 && z3 && z4;
    }

    public final boolean isRectangle(RectF rectF) {
        // Compares exact classes, so a subclass of CoroutineDefaults on any edge fails the test; a
        // null edge would throw here.
        boolean z = this.bottomLeftEdge.getClass().equals(CoroutineDefaults.class) && this.topRightEdge.getClass().equals(CoroutineDefaults.class) && this.topLeftEdge.getClass().equals(CoroutineDefaults.class) && this.bottomRightEdge.getClass().equals(CoroutineDefaults.class);
        float topLeft = this.topLeftSize.getCornerSize(rectF);
        // Compares every size to the top-left size with exact float equality for the given bounds;
        // for example, 8, 8, 8, 8 passes and 8, 8, 8, 7.9 does not.
        boolean z2 = this.topRightSize.getCornerSize(rectF) == topLeft && this.bottomLeftSize.getCornerSize(rectF) == topLeft && this.bottomRightSize.getCornerSize(rectF) == topLeft;
        return z && z2 && isAllCornersRounded();
    }

    /**
     * The copy shares the same corner, size and edge objects, so it is independent only while
     * those objects stay unchanged.
     */
    public final ShapeBuilder copy() {
        ShapeBuilder builder = new ShapeBuilder(0);
        builder.topLeftCorner = this.topLeftCorner;
        builder.topRightCorner = this.topRightCorner;
        builder.bottomRightCorner = this.bottomRightCorner;
        builder.bottomLeftCorner = this.bottomLeftCorner;
        builder.topLeftSize = this.topLeftSize;
        builder.topRightSize = this.topRightSize;
        builder.bottomRightSize = this.bottomRightSize;
        builder.bottomLeftSize = this.bottomLeftSize;
        builder.topLeftEdge = this.topLeftEdge;
        builder.topRightEdge = this.topRightEdge;
        builder.bottomRightEdge = this.bottomRightEdge;
        builder.bottomLeftEdge = this.bottomLeftEdge;
        return builder;
    }

    /**
     * Lists the sizes top-left, top-right, bottom-right, bottom-left.
     */
    @Override
    public final String toString() {
        return "[" + this.topLeftSize + ", " + this.topRightSize + ", " + this.bottomRightSize + ", " + this.bottomLeftSize + "]";
    }
}
