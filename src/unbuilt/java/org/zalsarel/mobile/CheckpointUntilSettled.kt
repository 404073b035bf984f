/*
 * Checks editing only on entry, then checkpoints the latest draft every cacheLimit whenever it
 * differs from the latest note content. The loop runs on the background dispatcher and only ends
 * when the coroutine is cancelled or a call throws.
 */
package org.zalsarel.mobile

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun checkpointUntilSettled(
    component: ApplicationComponent,
    localId: String?,
    editing: MutableState<Boolean>,
    latestDraft: ReadState<String?>,
    latestNote: ReadState<ApiResponse?>
) {
    if (!editing.value) return
    delay(component.cacheLimit)
    while (true) {
        val draft = latestDraft.value
        val note = latestNote.value
        if (draft != null && note != null && draft != note.content) {
            withContext(backgroundDispatcher()) {
                checkpointEdit(component, localId, draft)
            }
        }
        delay(component.cacheLimit)
    }
}
