/*
 * Duplicates the given notes and reports the outcome. A positive count clears the selection, and a
 * zero count or a thrown exception records a NoteTransferFailure.
 */
package org.zalsarel.mobile

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

suspend fun duplicateNotesCheck(component: ApplicationComponent, accountId: String, ids: List<String>, selectedNoteIds: MutableState<List<String>>, transferFailure: MutableState<NoteTransferFailure?>) {
  try {
    val modified = component.duplicateNotes(accountId, ids)
    if (modified > 0) {
      selectedNoteIds.value = emptyList()
    } else {
      transferFailure.value = NoteTransferFailure.findMatching(true, true)
    }
  } catch (e: CancellationException) {
    // Rethrown so that coroutine cancellation is not recorded as a failure.
    throw e
  } catch (e: Exception) {
    transferFailure.value = NoteTransferFailure.findMatching(true, false)
  }
}
