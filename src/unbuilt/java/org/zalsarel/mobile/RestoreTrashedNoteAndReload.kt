package org.zalsarel.mobile

suspend fun restoreTrashedNoteAndReload(
    requestId: Int,
    component: ApplicationComponent,
    accountId: String,
    trashed: NoteSearchItem,
    allNotes: ReadState<List<NoteEntry>?>,
    trashRestoreFailedMessage: String,
    trashRequestId: TrashRequestId,
    trashState: MutableState<TrashState>,
): Unit {
    // A failed restore or reload becomes TrashFailure, using the given message when the error has
    // none.
    val nextTrashState = runCatching {
        component.restoreTrashedNote(accountId, trashed)
        component.trashedNotes(
            accountId = accountId,
            knownLiveNoteRefs = (allNotes.value ?: emptyList()).map { note -> note.name }.toSet(),
        )
    }.fold(
        onSuccess = { notes -> TrashedNotesLoaded(notes) },
        onFailure = { error -> TrashFailure(error.message ?: trashRestoreFailedMessage) },
    )
    // Only the latest request may publish, so an older one finishing later is dropped.
    if (trashRequestId.currentRequestId == requestId) {
        trashState.value = nextTrashState
    }
}
