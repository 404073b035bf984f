/*
 * Scrolls to an absolute offset with a relative scrollBy; for example, going from 300 to 120
 * scrolls by -180.
 */
package org.zalsarel.mobile

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy

suspend fun scrollToValue(scrollState: ScrollState, value: Int) {
    scrollState.scrollBy((value - scrollState.value).toFloat())
}
