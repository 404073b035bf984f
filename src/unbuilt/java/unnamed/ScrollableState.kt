/*
 * Declares scroll state. a and d default to true, and implementers supply isScrollInProgress,
 * scroll and dispatchRawDelta.
 */
package unnamed

import androidx.compose.foundation.MutatePriority

interface ScrollableState {
    fun a(): Boolean = true

    fun d(): Boolean = true

    val isScrollInProgress: Boolean

    suspend fun scroll(scrollPriority: MutatePriority, block: uk0)

    fun dispatchRawDelta(delta: Float): Float
}
