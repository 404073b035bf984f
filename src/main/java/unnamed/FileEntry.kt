package unnamed

/** A file of a local notes folder: its relative path, size, modification time and writability. */
data class FileEntry(
    @JvmField val path: String,
    @JvmField val size: Long,
    @JvmField val lastModifiedMillis: Long,
    @JvmField val writable: Boolean,
)
