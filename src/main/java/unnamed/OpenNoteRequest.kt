package unnamed

/** A request, left for the main screen, to open the note [noteId] (after an audio or photo capture). */
data class OpenNoteRequest(val noteId: String)
