package org.zalsarel.mobile

import unnamed.NoteVersion

/** What the note-versions dialog shows: nothing, a spinner, an error text or the version list. */
sealed interface NoteVersionsState {
    data object Hidden : NoteVersionsState
    data object Loading : NoteVersionsState
    data class Error(val message: String) : NoteVersionsState
    data class Loaded(val versions: List<NoteVersion>) : NoteVersionsState
}
