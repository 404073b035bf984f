/*
 * Shows the create button after a frame, then follows an (index, offset) pair, hiding the button
 * when the pair grows and showing it when it shrinks.
 */
package org.zalsarel.mobile

import androidx.compose.foundation.lazy.b
import androidx.compose.runtime.g
import androidx.compose.runtime.withFrameNanos
import unnamed.MutableStateHolder

suspend fun loadNoteListState(noteListState: b, createButtonVisible: MutableStateHolder<Boolean>) {
    // Wait for a frame before showing the create button
    withFrameNanos { }
    createButtonVisible.value = true
    // The starting pair is the baseline for the first comparison.
    var previousIndex = noteListState.e.b.g()
    var previousOffset = noteListState.e.c.g()
    g.c { noteListState.e.b.g() to noteListState.e.c.g() }.a { (index, offset) ->
        if (index > previousIndex || (index == previousIndex && offset > previousOffset)) {
            createButtonVisible.value = false
        } else if (index < previousIndex || offset < previousOffset) {
            createButtonVisible.value = true
        }
        // An equal pair matches neither branch, so the button keeps its state.
        previousIndex = index
        previousOffset = offset
    }
}
