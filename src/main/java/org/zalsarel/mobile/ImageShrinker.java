/*
 * Measures, re-encodes and downsizes JPEG, PNG and WebP images on disk. getImageInfo and
 * shrinkImageTo both start with a bounds-only decode to learn the MIME type and pixel size, and
 * both use readExif for the Orientation tag. shrinkImageTo then picks a power-of-two sample size,
 * decodes, scales and applies the orientation transform in one Matrix, and encodes through
 * compressBitmap into the target file. It keeps that file only when it is smaller than the source,
 * and copies the EXIF date tags across. shrinkInPlace hands its work to ImageShrinkerKt.
 */
package org.zalsarel.mobile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;

import unnamed.ErrorReporter;
import unnamed.ExifData;
import unnamed.ImageInfo;
import unnamed.ImageSizes;
import unnamed.ShrinkSettings;
import unnamed.TargetSize;

public abstract class ImageShrinker {
    /**
     * Only these three MIME types are shrunk, and readExif skips EXIF for anything else; lookups
     * use the lowercased outMimeType.
     */
    public static final Set supportedMimeTypes = SetsKt.setOf(new String[]{"image/jpeg", "image/png",
            "image/webp"});
    // EXIF orientations that swap width and height
    public static final Set exifOrientations = SetsKt.setOf(new Integer[]{5, 6, 7, 8});
    /**
     * Tags copied from source to target after a successful shrink; each is copied only when the
     * source has a value for it.
     */
    public static final List exifDateTags = CollectionsKt.listOf(new String[]{"DateTime", "DateTimeOriginal",
            "DateTimeDigitized", "OffsetTime", "OffsetTimeOriginal", "OffsetTimeDigitized"});

    /**
     * Picks the encoder from the target MIME type: PNG at quality 100, JPEG at 90, and any other
     * type falls through to WebP. Returns the result of Bitmap.compress, which is false when
     * encoding fails.
     */
    public static boolean compressBitmap(Bitmap bitmap, String mimeType, boolean lossless, OutputStream stream) {
        if (mimeType.equals("image/png")) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        if (mimeType.equals("image/jpeg")) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        // From API 30 the lossless flag selects between the separate WebP formats; the lossy
        // format uses quality 85.
        if (Build.VERSION.SDK_INT >= 30) {
            if (lossless) {
                return bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSLESS, 100, stream);
            }
            return bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSY, 85, stream);
        }
        // Below API 30 only the single WEBP format is available, so the flag is expressed through
        // quality alone, 100 for lossless and 85 otherwise.
        return bitmap.compress(Bitmap.CompressFormat.WEBP, lossless ? 100 : 85, stream);
    }

    /**
     * Returns the parsed EXIF of a file, or null when the MIME type is not supported or ExifData's
     * constructor throws; such failures are swallowed, so callers fall back to orientation 1.
     */
    public static ExifData readExif(File file, String mimeType) {
        ExifData exif = null;
        if (supportedMimeTypes.contains(mimeType)) {
            Object result;
            try {
                result = new ExifData(file.getPath());
            } catch (Throwable e) {
                result = new Result.Failure(e);
            }
            if (!(result instanceof Result.Failure)) {
                exif = (ExifData) result;
            }
        }
        return exif;
    }

    /**
     * Reports the displayed size, byte length and lowercased MIME type of an image file. Returns
     * null when the path is not a regular file, the header cannot be decoded, or either dimension
     * is zero or less. inJustDecodeBounds fills outWidth, outHeight and outMimeType without
     * allocating pixels.
     */
    public static ImageInfo getImageInfo(File file) {
        if (file.isFile()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            String outMimeType = options.outMimeType;
            if (outMimeType != null) {
                String mimeType = outMimeType.toLowerCase(Locale.ROOT);
                if (options.outWidth > 0 && options.outHeight > 0) {
                    ExifData exif = readExif(file, mimeType);
                    // Missing EXIF or a missing tag counts as orientation 1, so the stored
                    // dimensions are kept.
                    Integer orientation = exif != null ? exif.getAttributeInt("Orientation", 1) : 1;
                    int width;
                    int height;
                    // Example: a 4000 x 3000 file with Orientation 6 is reported as 3000 x 4000.
                    if (exifOrientations.contains(orientation)) {
                        width = options.outHeight;
                        height = options.outWidth;
                    } else {
                        width = options.outWidth;
                        height = options.outHeight;
                    }
                    long length = file.length();
                    return new ImageInfo(width, height, length, mimeType);
                }
            }
        }
        return null;
    }

    /**
     * Bridges to ImageShrinkerKt.shrinkInPlace, passing the caller's Continuation straight
     * through.
     */
    public static Object shrinkInPlace(File file, ShrinkSettings settings, Continuation continuation) {
        return ImageShrinkerKt.shrinkInPlace(file, settings, continuation);
    }

    /**
     * Writes a resized or WebP-converted copy of source to target and returns its ImageInfo.
     * Returns null when nothing needs doing, the source is unsupported or undecodable, or the
     * output is not smaller. Any Throwable, including IO failures, leaves through sneakyThrow
     * unchanged.
     */
    public static ImageInfo shrinkImageTo(File source, ShrinkSettings settings, File target) {
        try {
            boolean convertToWebp = settings.convertToWebp;
            // The target is removed before any early return, so a file left from an earlier
            // attempt never survives a null result.
            target.delete();
            Integer maxDimension = settings.maxDimension;
            // Without a size limit and without WebP conversion, neither the dimensions nor the
            // format could change.
            if (maxDimension == null && !convertToWebp) {
                return null;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getPath(), bounds);
            String outMimeType = bounds.outMimeType;
            if (outMimeType == null) {
                return null;
            }
            String mimeType = outMimeType.toLowerCase(Locale.ROOT);
            if (!supportedMimeTypes.contains(mimeType) || bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null;
            }
            // Computed from the raw stored dimensions, before any EXIF orientation is considered;
            // a null result is treated as keeping the original size.
            TargetSize size = ImageSizes.targetSize(bounds.outWidth, bounds.outHeight, maxDimension);
            String targetMimeType = convertToWebp ? "image/webp" : mimeType;
            // Nothing to do when neither the size nor the format changes
            if (size == null && targetMimeType.equals(mimeType)) {
                return null;
            }
            ExifData exif = readExif(source, mimeType);
            if (size == null) {
                // Format-only conversion: re-encode at the original pixel size.
                size = new TargetSize(bounds.outWidth, bounds.outHeight);
            }
            int targetHeight = size.height;
            int targetWidth = size.width;
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            int sourceWidth = bounds.outWidth;
            int sourceHeight = bounds.outHeight;
            // Largest power of two that still decodes at least the target size
            int sampleSize = 1;
            while (true) {
                // Example: source 4000 x 3000, target 1000 x 750. A next of 2 gives 2000 x 1500
                // and a next of 4 gives 1000 x 750, both large enough. A next of 8 gives 500,
                // below 1000, so sampleSize stays 4.
                int next = sampleSize << 1;
                if (sourceWidth / next < targetWidth || sourceHeight / next < targetHeight) {
                    break;
                }
                sampleSize = next;
            }
            decodeOptions.inSampleSize = sampleSize;
            Bitmap decoded = BitmapFactory.decodeFile(source.getPath(), decodeOptions);
            if (decoded == null) {
                ErrorReporter.report("The image could not be decoded", null);
                return null;
            }
            Matrix matrix = new Matrix();
            // Scale factors are taken from the decoded bitmap, not the source, because
            // inSampleSize has already shrunk it; for 4000 x 3000 sampled by 4 to 1000 x 750, both
            // factors are 1.0.
            matrix.setScale((float) targetWidth / decoded.getWidth(), (float) targetHeight / decoded.getHeight());
            if (exif != null) {
                // Whatever transform ImageSizes.orientationMatrix gives for the Orientation tag is
                // applied after scaling, so the returned width and height are read from the final
                // bitmap rather than from size.
                matrix.postConcat(ImageSizes.orientationMatrix(exif.getAttributeInt("Orientation", 1)));
            }
            Bitmap scaled = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix,
                    true);
            // createBitmap can return the source bitmap itself; recycling it in that case would
            // free the pixels that are about to be encoded.
            if (scaled != decoded) {
                decoded.recycle();
            }
            // PNG sources, and WebP sources with alpha, are encoded lossless; a JPEG converted to
            // WebP uses lossy quality 85. For a PNG target the flag has no effect.
            boolean lossless = mimeType.equals("image/png")
                    || (mimeType.equals("image/webp") && scaled.hasAlpha());
            try {
                // On an encode failure closeFinally closes the stream with the failure attached,
                // then the outer handler recycles scaled before rethrowing.
                FileOutputStream stream = new FileOutputStream(target);
                try {
                    if (!compressBitmap(scaled, targetMimeType, lossless, stream)) {
                        throw new IllegalStateException("The image could not be saved");
                    }
                } catch (Throwable e) {
                    CloseableKt.closeFinally(stream, e);
                    throw e;
                }
                stream.close();
            } catch (Throwable e) {
                scaled.recycle();
                throw e;
            }
            int scaledWidth = scaled.getWidth();
            int scaledHeight = scaled.getHeight();
            scaled.recycle();
            long sourceLength = source.length();
            long targetLength = target.length();
            // The shrunk file is kept only if it is non-empty and strictly smaller than the
            // source. Example: a 2,000,000-byte source and a 2,100,000-byte target means the
            // target is deleted and null is returned, even for a format conversion.
            if (1L <= targetLength && targetLength < sourceLength) {
                if (exif != null) {
                    // Carry the date tags over to the shrunk file
                    try {
                        // Builds tag and value pairs only for the tags the source actually has.
                        ArrayList list = new ArrayList<>();
                        for (String tag : (Iterable<String>) exifDateTags) {
                            String value = exif.getAttribute(tag);
                            Pair pair;
                            if (value != null) {
                                pair = new Pair<>(tag, value);
                            } else {
                                pair = null;
                            }
                            if (pair != null) {
                                list.add(pair);
                            }
                        }
                        // The target's EXIF is opened and rewritten only when there is at least
                        // one tag to copy.
                        if (!list.isEmpty()) {
                            ExifData targetExif = new ExifData(target.getPath());
                            int count = list.size();
                            for (int index = 0; index < count; index++) {
                                Pair pair = (Pair) list.get(index);
                                targetExif.setAttribute((String) pair.getFirst(), (String) pair.getSecond());
                            }
                            targetExif.saveAttributes();
                        }
                    } catch (Throwable e) {
                        new Result.Failure(e);
                    }
                }
                // target.length() is read again because saveAttributes may have rewritten the file
                // after targetLength was taken.
                return new ImageInfo(scaledWidth, scaledHeight, target.length(), targetMimeType);
            }
            target.delete();
            return null;
        } catch (Throwable e) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown unchanged,
        // whether it is checked or not.
        throw (T) thrown;
    }
}
