package org.zalsarel.mobile

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.withFrameMillis
import unnamed.MutableStateHolder
import unnamed.ScrollState

/**
 * Body of the "jump to heading" effect. Waits two frames so the layout can
 * settle, scrolls by the distance from the current position to [top] and
 * then clears the pending heading.
 */
private suspend fun scrollToPendingHeading(scrollState: ScrollState, top: Int, pendingHeading: MutableStateHolder<Int?>) {
    repeat(2) { withFrameMillis { } }
    // scrollBy takes a delta, so top 800 at value 300 scrolls by 500.
    scrollState.scrollBy((top - scrollState.value).toFloat())
    pendingHeading.value = null
}
