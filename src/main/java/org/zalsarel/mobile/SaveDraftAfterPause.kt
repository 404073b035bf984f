package org.zalsarel.mobile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.Note

/**
 * After a 500 ms pause while still editing, saves the current [draft] when it differs
 * from the stored [note] text.
 */
internal suspend fun saveDraftAfterPause(
    draft: MutableState<String?>,
    note: State<Note?>,
    editing: MutableState<Boolean>,
    component: ApplicationComponent,
    localId: String,
) {
    // A null draft or null stored note leaves nothing to compare, so nothing is saved.
    val current = draft.value ?: return
    val stored = note.value ?: return
    // Unchanged text, or not editing, skips both the wait and the save.
    if (!editing.value || current == stored.content) {
        return
    }
    delay(500)
    withContext(Dispatchers.IO) {
        component.checkpointDraft(localId, current)
    }
}
