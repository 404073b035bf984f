package org.zalsarel.mobile

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import unnamed.NoteItem
import unnamed.TrashLoadFailed
import unnamed.TrashLoaded

suspend fun trashLoad(requestId: Int, component: ApplicationComponent, accountId: String, allNotes: State<List<NoteItem>?>, trashLoadFailedMessage: String, trashRequestId: MutableIntState, trashState: MutableState<Any>) {
  // A null note list counts as empty; ids are deduplicated, keeping first-seen order.
  val result = runCatching { component.trashedNotes(accountId, allNotes.value.orEmpty().mapTo(linkedSetOf()) { item -> item.noteId }) }
  // A failure without a message falls back to the supplied text.
  val loaded = result.fold(onSuccess = { notes -> TrashLoaded(notes) }, onFailure = { throwable -> TrashLoadFailed(throwable.message ?: trashLoadFailedMessage) })
  // Only publish the result if no newer request was started meanwhile.
  if (trashRequestId.intValue == requestId) {
    trashState.value = loaded
  }
}
