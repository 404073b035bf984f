package org.zalsarel.mobile

import androidx.compose.runtime.MutableState
import unnamed.NoteShare
import unnamed.ShareUpdate

/** Set or replace the share password of the note with the given local id; run through the
 *  component. The password is read before the component runs. */
internal suspend fun ApplicationComponent.savePasswordNoteShare(
    localId: String,
    password: MutableState<String>,
): NoteShare? {
    // Captured before the call, so edits typed meanwhile do not change what is sent.
    val change = ShareUpdate(password.value)
    return runForNote(localId) { vault -> vault.updateNoteShare(change) }
}
