package org.zalsarel.mobile

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.ErrorState
import unnamed.MutableStateHolder
import unnamed.NoteActions
import unnamed.NoteItem

/**
 * While editing, every [ApplicationComponent.debounceMillis] calls
 * [ApplicationComponent.saveDraftLocally] when [latestDraft] differs from [latestNote]'s body.
 */
private suspend fun NoteActions.autoSaveWhileEditing(
    component: ApplicationComponent,
    editing: MutableStateHolder<Boolean>,
    latestDraft: ErrorState<String?>,
    latestNote: ErrorState<NoteItem?>,
    localId: String,
) {
    // Only entry is gated on editing. After that, the loop ends only when the coroutine is
    // cancelled.
    if (!editing.value) {
        return
    }

    // The first comparison happens one full interval after start, not immediately.
    delay(component.debounceMillis)
    while (true) {
        val value = latestDraft.value
        val saved = latestNote.value
        // A null draft or note skips this round without stopping the loop.
        if (value != null && saved != null && value != saved.body) {
            withContext(defaultAppShape()) {
                component.saveDraftLocally(localId, value)
            }
        }
        delay(component.debounceMillis)
    }
}
