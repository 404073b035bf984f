/*
 * Moves or copies one note into a category and records a failure kind for the UI when it does not
 * succeed.
 */
package org.zalsarel.mobile

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

private suspend fun transferNoteAndReport(
    component: ApplicationComponent,
    current: ApiResponse,
    localId: String,
    category: String,
    copy: Boolean,
    transferFailure: MutableState<NoteTransferFailure?>
) {
    try {
        val transferred = component.transferNotes(
            current.path,
            listOf(localId),
            category,
            copy
        )
        // A zero count is a failure without an exception and passes true to findMatching, while a
        // thrown exception passes false.
        if (transferred == 0) {
            transferFailure.value = NoteTransferFailure.findMatching(copy, true)
        }
    } catch (exception: CancellationException) {
        throw exception
    } catch (_: Exception) {
        transferFailure.value = NoteTransferFailure.findMatching(copy, false)
    }
}
