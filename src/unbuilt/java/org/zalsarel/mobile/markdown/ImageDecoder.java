/*
 * Decodes a JPEG, PNG or WebP file into a drawable at reduced resolution. It first reads only the
 * bounds, then picks a power-of-two sample size, decodes, and applies the orientation read from
 * the file. Every failure path returns null.
 */
package org.zalsarel.mobile.markdown;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import unnamed.ImageOrientation;
import unnamed.si;
import unnamed.sk0;
import unnamed.t5;

public abstract class ImageDecoder {
    public static final Set SUPPORTED_MIME_TYPES = si.Y(new String[]{"image/jpeg", "image/png", "image/webp"});

    public static final BitmapDrawable decodeSampledImage(Resources res, File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass fills in the size and MIME type without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        Iterable<String> iterable = SUPPORTED_MIME_TYPES;
        String str = options.outMimeType;
        // The MIME type is matched in lower case, and a null type never matches.
        if (CollectionsKt.contains(iterable, str != null ? str.toLowerCase(Locale.ROOT) : null)) {
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                t5.e("Invalid image dimensions");
            } else {
                // halve the resolution until both sides fit into 2048 pixels
                BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                decodeOptions.inSampleSize = 1;
                while (true) {
                    int i = options.outWidth;
                    int i2 = decodeOptions.inSampleSize;
                    // Example: a 5000×3000 image goes from size 1 to 2 (2500 is still over 2048)
                    // to 4 (1250×750), so it decodes at a quarter of each side.
                    if (i / i2 <= 2048 && options.outHeight / i2 <= 2048) {
                        break;
                    }
                    decodeOptions.inSampleSize = i2 << 1;
                }
                Bitmap bitmapDecodeFile = BitmapFactory.decodeFile(file.getPath(), decodeOptions);
                if (bitmapDecodeFile != null) {
                    // The decoded bitmap passes through ImageOrientation.apply with the
                    // orientation read from the same file's input stream.
                    return new BitmapDrawable(res, ImageOrientation.apply(bitmapDecodeFile, ImageOrientation.readOrientation(new ImageOrientationKt$exifOrientation$2(0, file, sk0.class, "inputStream", "inputStream(Ljava/io/File;)Ljava/io/FileInputStream;", 1))));
                }
                t5.i("Image could not be decoded");
            }
        } else {
            t5.e("Unsupported image type");
        }
        return null;
    }
}
