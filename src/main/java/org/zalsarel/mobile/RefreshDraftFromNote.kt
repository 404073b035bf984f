/*
 * Reloads the draft from the stored note with pending draft changes applied, unless an edit is
 * underway with a draft already present; a null note clears the draft.
 */
package org.zalsarel.mobile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import unnamed.Note

internal suspend fun refreshDraftFromNote(
    draft: MutableState<String?>,
    editing: MutableState<Boolean>,
    note: State<Note?>,
    component: ApplicationComponent,
    localId: String
) {
    if (draft.value == null || !editing.value) {
        draft.value = note.value?.let { component.draftStore.applyPending(localId, it.content) }
    }
}
