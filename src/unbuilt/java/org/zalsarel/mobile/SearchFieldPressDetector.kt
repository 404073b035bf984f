package org.zalsarel.mobile

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import unnamed.BeforeChangeListener
import unnamed.ErrorState

private class SearchFieldPressDetector(
    private val currentOnPress: ErrorState<BeforeChangeListener>
) {
    /**
     * Handles only the first down of a gesture, even an already consumed one.
     */
    suspend operator fun AwaitPointerEventScope.invoke() {
        // Observe the press in the initial pass so the text field still receives it
        awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
        // The listener is read at press time, so its current value is the one called.
        currentOnPress.value()
    }
}
