package org.zalsarel.mobile

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.coroutines.cancellation.CancellationException
import unnamed.NoteSummary
import unnamed.TrashError
import unnamed.TrashItems
import unnamed.TrashState

suspend fun trashLoad(requestId: Int, component: ApplicationComponent, accountId: String, allNotes: State<List<NoteSummary>?>, trashLoadFailedMessage: String, trashRequestId: MutableIntState, trashState: MutableState<TrashState>) {
  // A null note list counts as empty; the notes' folders are deduplicated, keeping first-seen
  // order (the server lists the trash of the notes root and of each of them).
  val result = runCatching { component.trashedNotes(accountId, allNotes.value.orEmpty().mapTo(linkedSetOf()) { note -> note.category }) }
  result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
  // A failure without a message falls back to the supplied text.
  val loaded = result.fold(onSuccess = { notes -> TrashItems(notes) }, onFailure = { throwable -> TrashError(throwable.message ?: trashLoadFailedMessage) })
  // Only publish the result if no newer request was started meanwhile.
  if (trashRequestId.intValue == requestId) {
    trashState.value = loaded
  }
}
