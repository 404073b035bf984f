/*
 * Runs an autosave loop for one note that, after an initial debounce, checks the draft every
 * debounceMillis and checkpoints it on the IO dispatcher whenever it differs from the stored note
 * content.
 */
package org.zalsarel.mobile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.Note

/**
 * While editing, every [ApplicationComponent.debounceMillis] calls
 * [ApplicationComponent.checkpointDraft] when [latestDraft] differs from [latestNote]'s body.
 */
internal suspend fun autoSaveWhileEditing(
    component: ApplicationComponent,
    editing: MutableState<Boolean>,
    latestDraft: State<String?>,
    latestNote: State<Note?>,
    localId: String,
) {
    // Editing is read only on entry; once started, the loop keeps running until its coroutine is
    // cancelled.
    if (!editing.value) {
        return
    }

    delay(component.debounceMillis)
    while (true) {
        val value = latestDraft.value
        val saved = latestNote.value
        // Nothing is written while either state is null or the draft equals the saved content.
        if (value != null && saved != null && value != saved.content) {
            // Moves the checkpoint off the calling dispatcher.
            withContext(Dispatchers.IO) {
                component.checkpointDraft(localId, value)
            }
        }
        delay(component.debounceMillis)
    }
}
