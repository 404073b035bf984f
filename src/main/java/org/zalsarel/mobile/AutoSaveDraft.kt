/*
 * Saves the editor draft once, after a 500 ms pause, and only when a note is loaded, editing is on
 * and the draft differs from the note content. The draft read before the pause is the one saved,
 * on the IO dispatcher.
 */
package org.zalsarel.mobile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import unnamed.Note
import kotlinx.coroutines.withContext

internal suspend fun autoSaveDraft(
    component: ApplicationComponent,
    localId: String,
    draft: MutableState<String?>,
    note: State<Note?>,
    editing: MutableState<Boolean>
) {
    val source = draft.value ?: return
    val current = note.value
    if (current == null || !editing.value || source == current.content) return
    // Short pause so that rapid edits are not saved one by one
    delay(500L)
    withContext(Dispatchers.IO) {
        saveEditedDraft(component, localId, source)
    }
}
