/*
 * Restores one trashed note, reloads the account's trash, and publishes the result as TrashItems
 * or TrashError. The reload passes the distinct categories of all loaded notes, or none if the
 * notes are not loaded. The shared trashRequestId decides whether the result is still wanted.
 */
package org.zalsarel.mobile

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.coroutines.cancellation.CancellationException
import unnamed.NoteSummary
import unnamed.TrashError
import unnamed.TrashItems
import unnamed.TrashState
import unnamed.TrashedNote

suspend fun restoreTrashedNoteAndReload(
    requestId: Int,
    component: ApplicationComponent,
    accountId: String,
    trashed: TrashedNote,
    allNotes: State<List<NoteSummary>?>,
    trashRestoreFailedMessage: String,
    trashRequestId: MutableIntState,
    trashState: MutableState<TrashState>,
): Unit {
    // A failure in either the restore or the reload becomes TrashError, which falls back to the
    // given message when the exception has none. Cancellation is rethrown so that the coroutine
    // still stops.
    val nextTrashState = runCatching {
        component.restoreTrashedNote(accountId, trashed)
        component.trashedNotes(
            accountName = accountId,
            categories = (allNotes.value ?: emptyList()).mapTo(linkedSetOf()) { note -> note.category },
        )
    }.fold(
        onSuccess = { notes -> TrashItems(notes) },
        onFailure = { error -> if (error is CancellationException) throw error; TrashError(error.message ?: trashRestoreFailedMessage) },
    )
    // If a newer request changed the id in the meantime, this result is dropped and does not
    // overwrite newer state.
    if (trashRequestId.intValue == requestId) {
        trashState.value = nextTrashState
    }
}
