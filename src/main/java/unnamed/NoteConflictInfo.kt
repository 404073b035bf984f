package unnamed

/**
 * A note in conflict: the local row (its lastSynced* fields are the common base) and the server's
 * version captured when the conflict was found.
 */
data class NoteConflictInfo(
    val local: Note,
    val remote: NoteConflictEntity,
)
