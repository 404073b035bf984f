package unnamed

/** The fields of a note a user edits, as a conflict resolution keeps them. */
data class NoteContent(
    val title: String,
    val content: String,
    val category: String,
    val favorite: Boolean,
)
