package org.zalsarel.mobile

import androidx.compose.runtime.State
import unnamed.NoteEntity

/**
 * Passes the current note's name to [ApplicationComponent.refreshDeckAvailability]
 * when a note with a name is shown.
 */
suspend fun syncNoteIfPresent(note: State<NoteEntity?>, component: ApplicationComponent) {
    // Nothing is passed when no note is shown or its name is null.
    note.value?.noteName?.let { noteName ->
        component.refreshDeckAvailability(noteName)
    }
}
