package org.zalsarel.mobile

import androidx.compose.runtime.MutableState
import unnamed.AnnotationHistory

/**
 * Handles a close request: closes straight away when nothing has been drawn, otherwise raises the
 * discard confirmation first.
 */
internal class RequestCloseAction(
    private val history: AnnotationHistory,
    private val onClose: () -> Unit,
    private val confirmingDiscard: MutableState<Boolean>,
) {

    /**
     * Closes the editor when nothing has been drawn, otherwise confirms discarding the annotations.
     */
    operator fun invoke() {
        // Only the current shapes are checked. After undoing back to empty, closing skips the
        // confirmation even if redo states remain.
        if (history.current().isEmpty()) onClose() else confirmingDiscard.value = true
    }
}
