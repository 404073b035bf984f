package org.zalsarel.mobile

/** Revoke an existing share of the note with the given local id; run through the component. */
internal suspend fun NoteShareComponent.revokeNoteShare(
    localId: String,
    share: ShareInfo,
) = runForNote(localId) { vault -> vault.updateNoteShare(share, NoteShareChange.Revoke) }
