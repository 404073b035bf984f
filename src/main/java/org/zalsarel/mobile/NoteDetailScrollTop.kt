package org.zalsarel.mobile

import androidx.compose.foundation.ScrollState

/**
 * Scrolls the note back to the top when no heading is targeted.
 */
suspend fun scrollNoteToTop(heading: String?, scrollState: ScrollState) {
    // When a heading is targeted, the scroll position is left untouched here.
    if (heading == null) {
        scrollState.animateScrollTo(0)
    }
}
