package org.zalsarel.mobile

import androidx.compose.runtime.MutableState

/** Set or replace the share password of the note with the given local id; run through the
 *  component. The password is read before the component runs. */
internal suspend fun NoteShareComponent.savePasswordNoteShare(
    localId: String,
    password: MutableState<String>,
): ShareInfo? {
    // Captured before the call, so edits typed meanwhile do not change what is sent.
    val change = PasswordChange(password.value)
    return runForNote(localId) { vault -> vault.updateNoteShare(change) }
}
