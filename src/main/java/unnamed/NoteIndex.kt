package unnamed

/** The sharing role of a backend: a note's public link share. */
interface NoteIndex {
    suspend fun noteShare(account: Account, note: Note): NoteShareInfo

    /** Creates a public link for [note], protected by [password] unless it is empty; gives the new share. */
    suspend fun createNoteShare(account: Account, note: Note, password: String): NoteShare?

    suspend fun updateNoteShare(account: Account, share: NoteShare, update: ShareUpdate): NoteShare

    suspend fun deleteNoteShare(account: Account, share: NoteShare)
}
