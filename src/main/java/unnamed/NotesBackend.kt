package unnamed

/**
 * The sync role of a backend: account-level calls plus reading, creating, updating (guarded by the
 * note's etag) and deleting one remote note.
 */
interface NotesBackend : AccountBackend {
    suspend fun get(account: Account, id: Long): RemoteNote?

    suspend fun create(account: Account, note: Note): RemoteNote

    /** Writes [note] over the remote note [Note.remoteId] if that still has [Note.remoteEtag]. */
    suspend fun update(account: Account, note: Note): RemoteNote

    /** Deletes the remote note [id]; a note already gone counts as deleted. */
    suspend fun delete(account: Account, id: Long)
}
