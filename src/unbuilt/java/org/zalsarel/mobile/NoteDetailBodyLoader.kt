/*
 * Loads the current note's details through the component, keyed by the note's id.
 */
package org.zalsarel.mobile

import unnamed.ErrorState
import unnamed.NoteItem

private class NoteDetailBodyLoader(
    private val noteDelegate: ErrorState<NoteItem?>,
    private val component: ApplicationComponent
) {
    suspend operator fun invoke() {
        // Returns early when the holder has no note.
        val noteId = noteDelegate.value?.id ?: return
        component.loadNoteDetail(noteId)
    }
}
