package unnamed

/**
 * One note's public-link share on its account's server, as the share dialog's actions use it
 * (the "vault" that ApplicationComponent.runForNote hands them).
 */
class ShareTarget(
    @JvmField val index: NoteIndex,
    @JvmField val account: Account,
    @JvmField val note: Note,
) {
    suspend fun noteShare(): NoteShareInfo = index.noteShare(account, note)

    /** Creates a public link, protected by [password] unless it is empty. */
    suspend fun createNoteShare(password: String): NoteShare? = index.createNoteShare(account, note, password)

    suspend fun updateNoteShare(share: NoteShare, update: ShareUpdate): NoteShare =
        index.updateNoteShare(account, share, update)

    /** Changes the note's current share; fails with RemoteMissing when it has none any more. */
    suspend fun updateNoteShare(update: ShareUpdate): NoteShare {
        val share = noteShare().share
            ?: throw org.zalsarel.mobile.core.BackendException.RemoteMissing()
        return index.updateNoteShare(account, share, update)
    }

    suspend fun deleteNoteShare(share: NoteShare) = index.deleteNoteShare(account, share)

    /** The share dialog's public-link switch: creates a link without password, or deletes the current one. */
    suspend fun setShareEnabled(enabled: Boolean): NoteShare? {
        if (enabled) return createNoteShare("")
        noteShare().share?.let { deleteNoteShare(it) }
        return null
    }
}
