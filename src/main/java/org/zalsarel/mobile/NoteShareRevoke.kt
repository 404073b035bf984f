package org.zalsarel.mobile

import unnamed.NoteShare
import unnamed.ShareUpdate

/** Revoke the password of an existing share of the note with the given local id; run through the component. */
internal suspend fun ApplicationComponent.revokeNoteShare(
    localId: String,
    share: NoteShare,
) = runForNote(localId) { vault -> vault.updateNoteShare(share, ShareUpdate(null)) }
