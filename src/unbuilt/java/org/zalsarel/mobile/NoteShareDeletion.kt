package org.zalsarel.mobile

/** Delete an existing share of the note with the given local id; run through the component. */
internal suspend fun NoteShareComponent.deleteNoteShare(
    localId: String,
    share: ShareInfo,
) = runForNote(localId) { vault -> vault.deleteNoteShare(share) }
