package org.zalsarel.mobile

/** Allow or forbid sharing of the note with the given local id; run through the component. */
internal suspend fun NoteShareComponent.setNoteShareAllowed(
    localId: String,
    allowed: Boolean,
) = runForNote(localId) { vault -> vault.updateNoteShare(ShareAllowance(allowed)) }
