package unnamed

/** One row of note_tags: a tag of the account's desktop tag file; parentId 0 is the top level. */
data class TagRow(
    val accountId: String,
    val id: Long,
    val name: String,
    val parentId: Long,
    val color: String?,
    val priority: Int,
)

/** One row of note_tag_links: the tag [tagId] on the note file [fileName] in [subFolderPath]. */
data class LinkRow(
    val accountId: String,
    val tagId: Long,
    val fileName: String,
    val subFolderPath: String,
)

/**
 * One row of pending_tag_operations: a tag change made here and not yet written to the tag file.
 * operationType is LINK or UNLINK (with [path], segments joined by U+001F) or RELINK (with the
 * target note).
 */
data class PendingOperationRow(
    val accountId: String,
    val operationType: String,
    val fileName: String,
    val subFolderPath: String,
    val path: String? = null,
    val targetFileName: String? = null,
    val targetSubFolderPath: String? = null,
    val id: Long = 0L,
)

/** One row of tag_files: the state of the account's desktop tag file (a NoteTagAvailability name). */
data class FileStateRecord(
    val accountId: String,
    val state: String,
    val etag: String?,
    val writable: Boolean,
    val error: String?,
)
