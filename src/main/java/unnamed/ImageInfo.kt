package unnamed

/** An image file's size as shown (EXIF rotation applied), its length in bytes and its MIME type. */
data class ImageInfo(val width: Int, val height: Int, val sizeBytes: Long, val mimeType: String)
