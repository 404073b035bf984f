/*
 * Reloads the draft from the draft store for the current note body unless an edit is in progress.
 */
package org.zalsarel.mobile

import unnamed.ErrorState
import unnamed.MutableStateHolder
import unnamed.NoteItem

private fun syncDraftFromNote(draft: MutableStateHolder<String?>, editing: MutableStateHolder<Boolean>, note: ErrorState<NoteItem?>, component: ApplicationComponent, localId: String) {
    // Skips only when a draft exists and editing is on; a null note sets the draft to null.
    if (!((draft.value != null) && editing.value)) {
        draft.value = note.value?.let { current -> component.draftStore.lookupDraft(localId, current.body) }
    }
}
