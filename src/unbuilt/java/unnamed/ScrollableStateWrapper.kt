/*
 * Implements ScrollableState by delegation: scroll calls, raw deltas and the in-progress flag pass
 * straight to the wrapped state, while the two limit flags read states built once, at
 * construction, from one source.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState

class ScrollableStateWrapper(val delegate: ScrollableState, source: ScrollableStateSource) : ScrollableState {
    /**
     * The scroll-limit flags come from the source states. Scrolling and raw deltas go straight to
     * the delegate.
     */
    override val canScrollBackward: Boolean
        get() = canScrollBackwardState.value
    /**
     * Read on each access, so the value follows the state's current value rather than a copy taken
     * at construction.
     */
    override val canScrollForward: Boolean
        get() = canScrollForwardState.value

    override val isScrollInProgress: Boolean
        get() = delegate.isScrollInProgress

    override suspend fun scroll(priority: MutatePriority, block: suspend ScrollScope.() -> Unit) {
        val result = delegate.scroll(priority, block)
        return result
    }

    override fun dispatchRawDelta(delta: Float): Float {
        // Whatever amount the delegate reports is returned unchanged.
        val result = delegate.dispatchRawDelta(delta)
        return result
    }

    /**
     * Both states share one source and differ only in the integer argument.
     */
    val canScrollBackwardState = StateFactory.create(ScrollStateLambda(source, 0))
    val canScrollForwardState = StateFactory.create(ScrollStateLambda(source, 1))
}
