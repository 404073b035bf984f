package org.zalsarel.mobile

/** Allow (create a public link) or forbid (delete it) sharing of the note with the given local id; run through the component. */
internal suspend fun ApplicationComponent.setNoteShareAllowed(
    localId: String,
    allowed: Boolean,
) = runForNote(localId) { vault -> vault.setShareEnabled(allowed) }
