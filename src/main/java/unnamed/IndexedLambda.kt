package unnamed

import androidx.compose.runtime.MutableState

/** Sets [state] to the value it is called with (kinds 22 and 23: the shrink panel's size and WebP choices). */
class IndexedLambda(private val state: MutableState<Any?>, @Suppress("unused") private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
