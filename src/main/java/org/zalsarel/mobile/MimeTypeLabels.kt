package org.zalsarel.mobile

import java.util.Locale

/** A file type's short label from its MIME type, as the image info names file types ("image/jpeg" -> "JPEG", "image/webp" -> "WebP"). */
object MimeTypeLabels {
    @JvmStatic
    fun labelFor(mimeType: String): String = when (val subtype = mimeType.substringAfter('/').uppercase(Locale.ROOT)) {
        "JPG" -> "JPEG"
        "WEBP" -> "WebP"
        else -> subtype
    }
}
