package org.zalsarel.mobile

import androidx.compose.foundation.ScrollState

private class NoteDetailScrollEffect(
    private val heading: String?,
    private val scrollState: ScrollState
) {
    /**
     * With a heading set, the scroll position is left untouched.
     */
    suspend operator fun invoke() {
        // Without a target heading the note is shown from the top
        if (heading == null) {
            scrollState.scrollTo(0)
        }
    }
}
