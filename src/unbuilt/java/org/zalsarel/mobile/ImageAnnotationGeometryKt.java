package org.zalsarel.mobile;

import unnamed.eq1;
import unnamed.fz1;
import unnamed.FloatHolder;
import unnamed.SimpleFloatHolder;
import unnamed.ImageSource;
import unnamed.BitmapImageSource;
import unnamed.PixelDensity;

/**
 * The Java copies of the editor geometry (moved unchanged out of ImageAnnotationEditorKt): nothing calls them; the
 * Kotlin callers use imageOrigin and dpToImagePx (AnnotationGeometry.kt), the copies that are built.
 */
public abstract class ImageAnnotationGeometryKt {
    // Shifts the position by the pan offset and by half of the scaled image size.
    public static final long toImageOffset(long position, ImageSource imageSource, eq1 panOffsetState, float baseScale, FloatHolder zoomState) {
        long shifted = fz1.g(position, ((fz1) panOffsetState.getValue()).a);
        float width = ((BitmapImageSource) imageSource).bitmap.getWidth();
        SimpleFloatHolder zoom = (SimpleFloatHolder) zoomState;
        // The half sizes grow with both the zoom and the base scale, so the shift tracks the
        // image's on-screen size at any zoom.
        float halfWidth = zoom.read() * baseScale * width / 2.0F;
        float height = ((BitmapImageSource) imageSource).bitmap.getHeight();
        float halfHeight = zoom.read() * baseScale * height / 2.0F;
        // `&` binds tighter than `|`, so only the height bits are masked. The mask stops a
        // sign-extended int from spilling into the upper 32 bits, which hold the width. Example:
        // zoom 2, base scale 0.5 and an 800×600 bitmap give halves of 400 and 300.
        return fz1.f(shifted, (long) Float.floatToRawIntBits(halfWidth) << 32 | Float.floatToRawIntBits(halfHeight) & 0xffffffffL);
    }

    // Converts a size in dp to pixels of the unscaled image.
    public static final float toImagePixels(PixelDensity density, float baseScale, FloatHolder zoomState, float sizeDp) {
        // Dividing by the combined scale keeps a mark the same size on screen at any zoom.
        // Example: if 20 dp becomes 40 px, zoom 2 with base scale 0.5 gives 40 image pixels, and
        // zoom 4 gives 20. A zero zoom or base scale makes the result infinite or NaN.
        return density.toPixels(sizeDp + 0.0F) / (((SimpleFloatHolder) zoomState).read() * baseScale);
    }
}
