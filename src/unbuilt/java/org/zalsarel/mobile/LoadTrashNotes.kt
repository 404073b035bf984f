/*
 * Fetches the notes whose remote ids appear in the current list and turns the outcome into a
 * Loaded or Error trash state. That state is written only if no newer request has started in the
 * meantime.
 */
package org.zalsarel.mobile

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import unnamed.NoteData
import unnamed.TrashState

suspend fun loadTrashNotes(
    component: ApplicationComponent,
    accountId: String,
    requestId: Int,
    allNotes: State<List<NoteData>?>,
    trashLoadFailedMessage: String,
    trashRequestId: MutableIntState,
    trashState: MutableState<TrashState?>
) {
    val result = runCatching {
        // A null list gives an empty id set, and duplicate remote ids collapse.
        component.loadNotesByIds(accountId, allNotes.value.orEmpty().map { it.remoteId }.toSet())
    }.fold(
        onSuccess = { TrashState.Loaded(it) },
        onFailure = { TrashState.Error(it.message ?: trashLoadFailedMessage) }
    )
    // Only the most recent request may update the state
    if (trashRequestId.intValue == requestId) trashState.value = result
}
