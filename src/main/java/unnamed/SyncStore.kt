package unnamed

/** The tag-file role of a backend: the notes.sqlite tag database beside the notes. */
interface SyncStore {
    /** The tag database, unless it still has [etag] ([NotesNotModified]) or is absent ([NotesNotFound]). */
    suspend fun downloadTagFile(account: Account, etag: String?): TagFileDownload?

    /** Replaces the tag database if it still has [etag]; returns the new etag, or null if the server sent none. */
    suspend fun uploadTagFile(account: Account, content: ByteArray, etag: String?): String?
}
