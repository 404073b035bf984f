package unnamed

/**
 * One answer of a chunked notes listing: its notes, the ETag and Last-Modified (epoch seconds) it
 * carried, the cursor of the next chunk (null on the last) and the raw X-Notes-Chunk-Pending header.
 */
class ChunkPage(
    @JvmField val notes: List<RemoteNote>,
    @JvmField val etag: String?,
    @JvmField val modified: Long?,
    @JvmField val nextCursor: String?,
    @JvmField val pendingHeader: String?,
)
