package org.zalsarel.mobile

/** Create a share link for the note with the given local id; run through the component. */
internal suspend fun ApplicationComponent.createNoteShareLink(
    localId: String,
    requested: String,
) = runForNote(localId) { vault -> vault.createNoteShare(requested) }
