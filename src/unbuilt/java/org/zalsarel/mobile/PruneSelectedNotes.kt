package org.zalsarel.mobile

suspend fun pruneSelectedNotes(visibleNotes: List<NoteEntry>?, selectedNoteIds: MutableState<List<String>>) {
    // Null means notes are not loaded yet, so the selection is kept.
    if (visibleNotes == null) {
        return
    }

    val visibleNoteIds = visibleNotes.map { note -> note.id }.toSet()
    selectedNoteIds.value = selectedNoteIds.value.filter { noteId -> noteId in visibleNoteIds }
}
