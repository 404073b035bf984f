package unnamed

/**
 * A note as the server reports it. A pull lists unchanged notes by id alone, with every other
 * field null; a read or write of one note fills them in.
 */
data class RemoteNote(
    val id: Long,
    val etag: String?,
    val title: String?,
    val content: String?,
    val category: String?,
    val modified: Long?,
    val readonly: Boolean,
    val favorite: Boolean,
)
