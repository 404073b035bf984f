package unnamed

/** The attachment role of a backend: stores a file beside the notes. */
interface NoteStorage {
    /**
     * Stores [content] as [fileName] in the "media" (images) or "attachments" folder of [notesPath]
     * and returns the stored name; an existing different file of that name is never replaced.
     */
    suspend fun uploadMedia(account: Account, notesPath: String, fileName: String, mimeType: String, content: ByteArray): String
}
