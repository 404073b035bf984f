package org.zalsarel.mobile

import unnamed.NoteShare

/** Delete an existing share of the note with the given local id; run through the component. */
internal suspend fun ApplicationComponent.deleteNoteShare(
    localId: String,
    share: NoteShare,
): NoteShare? = runForNote(localId) { vault ->
    vault.deleteNoteShare(share)
    // The note has no share any more.
    null
}
