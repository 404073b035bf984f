package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;
import java.util.Locale;
import java.util.Set;

/**
 * Loads and decodes image files into {@link BitmapDrawable}s with size and
 * format constraints.
 */
public abstract class BitmapLoader {
    private static final int MAX_TEXTURE_SIZE = 2048;
    public static final Set<String> supportedMimeTypes = ArrayUtils.toSet(new String[] { "image/jpeg", "image/png", "image/webp" });

    /**
     * Decodes an image file as {@link BitmapDrawable}, sampled down by a power of two
     * until neither side exceeds {@value #MAX_TEXTURE_SIZE} pixels. Returns null for
     * unsupported types, invalid dimensions or files that cannot be decoded.
     */
    public static final BitmapDrawable decodeScaledBitmap(Resources resources, File file) {
        // Determine image size
        BitmapFactory.Options optionsWithBounds = new BitmapFactory.Options();
        // This first pass reads only the header (size and MIME type), so no pixels are allocated.
        optionsWithBounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), optionsWithBounds);

        // The type is lowercased with Locale.ROOT before the check against supportedMimeTypes, and
        // a missing type is passed as null.
        if (!kotlin.collections.a.g0(supportedMimeTypes, optionsWithBounds.outMimeType == null ? null : optionsWithBounds.outMimeType.toLowerCase(Locale.ROOT))) {
            NullChecks.logWarning("Unsupported image type");
            return null;
        }

        if (optionsWithBounds.outWidth <= 0 || optionsWithBounds.outHeight <= 0) {
            NullChecks.logWarning("Invalid image dimensions");
            return null;
        }

        // Decode bitmap with inSampleSize set
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The sample size doubles until both sides fit, using integer division. For 5000x3000,
        // sizes 1 and 2 are too big, and 4 gives 1250x750.
        for (options.inSampleSize = 1; optionsWithBounds.outWidth / options.inSampleSize > MAX_TEXTURE_SIZE
            || optionsWithBounds.outHeight / options.inSampleSize > MAX_TEXTURE_SIZE; options.inSampleSize *= 2) {
        }
        // The full decode can still fail after a good header, so its result is checked separately.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            NullChecks.logError("Image could not be decoded");
            return null;
        }
        return new BitmapDrawable(resources, bitmap);
    }
}
