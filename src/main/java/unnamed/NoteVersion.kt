package unnamed

/** One stored version of a note: when it was saved (epoch seconds), a readable label, its content. */
data class NoteVersion(
    val timestamp: Long,
    val label: String,
    val content: String,
)
