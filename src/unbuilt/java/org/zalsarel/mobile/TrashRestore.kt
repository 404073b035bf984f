package org.zalsarel.mobile

import kotlin.coroutines.cancellation.CancellationException

internal suspend fun trashRestore(
  requestId: Int,
  component: ApplicationComponent,
  accountId: String,
  trashed: TagModel,
  allNotes: ErrorState<List<NoteData>?>,
  trashRestoreFailedMessage: String,
  trashRequestId: RequestIdState,
  trashState: MutableStateHolder<Constants>,
) {
  // Any exception other than cancellation from fetching or loading becomes TrashFailed instead of propagating.
  val result = runCatching {
    component.fetchTrashed(accountId, trashed)
    // Null notes count as none; the set drops duplicate file names but keeps their order.
    val available = allNotes.value ?: emptyList<NoteData>()
    component.loadNotes(accountId, available.mapTo(LinkedHashSet(), NoteData::fileName))
  }
  result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
  val updated: Constants = result.fold(onSuccess = { TrashLoaded(it) }, onFailure = { TrashFailed(it.message ?: trashRestoreFailedMessage) })
  // Only the latest request may update the trash state.
  if (trashRequestId.value == requestId) {
    trashState.value = updated
  }
}
