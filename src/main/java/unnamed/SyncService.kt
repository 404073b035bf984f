package unnamed

/** The archive role of a backend: a note's stored versions and the server's trash. */
interface SyncService {
    suspend fun versions(account: Account, note: Note): List<NoteVersion>

    /** Trashed notes of the notes root and of [categories], newest first. */
    suspend fun trashedNotes(account: Account, categories: Set<String>): List<TrashedNote>

    suspend fun restoreTrashedNote(account: Account, note: TrashedNote)
}
