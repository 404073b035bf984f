/*
 * Transfers notes to an account and category and reports the outcome: a positive changed count
 * clears the selection, otherwise a failure is recorded.
 */
package org.zalsarel.mobile

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

suspend fun transferNotesAndReport(
    component: ApplicationComponent,
    accountId: String,
    ids: List<String>,
    category: String,
    copy: Boolean,
    selectedNoteIds: MutableState<List<String>>,
    transferFailure: MutableState<NoteTransferFailure?>,
) {
    try {
        val changed = component.transferNotes(accountId, ids, category, copy)
        if (changed > 0) {
            selectedNoteIds.value = emptyList()
        } else {
            // A zero count and a thrown exception pick failures with the same copy flag, told
            // apart by true versus false.
            transferFailure.value = NoteTransferFailure.findMatching(copy, true)
        }
    } catch (error: CancellationException) {
        throw error
    } catch (_: Exception) {
        transferFailure.value = NoteTransferFailure.findMatching(copy, false)
    }
}
