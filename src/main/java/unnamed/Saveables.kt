package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

/** Forwards compiled-form Kotlin callers to rememberSaveable: [init] builds the value, [inputs] reset it. */
object Saveables {
    private val remember: @Composable (Array<Any?>, () -> Any) -> Any =
        { inputs, init -> rememberSaveable(*inputs, init = init) }

    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun rememberSaveable(inputs: Array<Any?>, init: Function0<Any>, composer: Composer, changed: Int): Any =
        (remember as Function4<Array<Any?>, Function0<Any>, Composer, Int, Any>)(inputs, init, composer, 0)

    private val rememberState: @Composable (Array<Any?>, Saver<Any, Any>, () -> Any) -> Any =
        { inputs, saver, init -> rememberSaveable(*inputs, saver = saver, init = init) }

    /** rememberSaveable with a [saver] (a MutableState saver; the value [init] builds is saved through it). */
    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun rememberSaveableState(inputs: Array<Any?>, saver: Saver<*, *>, init: Function0<Any>, composer: Composer, changed: Int): Any =
        (rememberState as Function5<Array<Any?>, Saver<*, *>, Function0<Any>, Composer, Int, Any>)(inputs, saver, init, composer, 0)
}
