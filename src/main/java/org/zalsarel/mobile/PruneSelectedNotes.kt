/*
 * Removes selected note ids that are no longer among the visible notes, and keeps the remaining
 * selection in its order.
 */
package org.zalsarel.mobile

import androidx.compose.runtime.MutableState
import unnamed.NoteSummary

suspend fun pruneSelectedNotes(visibleNotes: List<NoteSummary>?, selectedNoteIds: MutableState<List<String>>) {
    // A null list means the notes are not loaded yet, so the selection stays unchanged.
    if (visibleNotes == null) {
        return
    }

    val visibleNoteIds = visibleNotes.map { note -> note.localId }.toSet()
    selectedNoteIds.value = selectedNoteIds.value.filter { noteId -> noteId in visibleNoteIds }
}
