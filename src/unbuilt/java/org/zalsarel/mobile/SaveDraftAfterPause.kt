package org.zalsarel.mobile

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.ErrorState
import unnamed.MutableStateHolder
import unnamed.NoteActions
import unnamed.NoteItem

/**
 * After a 500 ms pause while still editing, saves the current [draft] when it differs
 * from the stored [note] text.
 */
internal suspend fun NoteActions.saveDraftAfterPause(
    draft: MutableStateHolder<String?>,
    note: ErrorState<NoteItem?>,
    editing: MutableStateHolder<Boolean>,
    component: ApplicationComponent,
    localId: String,
) {
    // A null draft or null stored note leaves nothing to compare, so nothing is saved.
    val current = draft.value ?: return
    val stored = note.value ?: return
    // Unchanged text, or not editing, skips both the wait and the save.
    if (!editing.value || current == stored.body) {
        return
    }
    delay(500)
    withContext(defaultAppShape()) {
        component.saveDraftLocally(localId, current)
    }
}
