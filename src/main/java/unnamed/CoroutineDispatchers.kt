package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object CoroutineDispatchers {
    /** Where CPU work such as rendering a bitmap runs. */
    @JvmField val background: CoroutineDispatcher = Dispatchers.Default
}
