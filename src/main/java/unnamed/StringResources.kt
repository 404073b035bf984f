package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/** Forwards compiled-form Kotlin callers to stringResource. */
object StringResources {
    private val string: @Composable (Int) -> String = { stringResource(it) }

    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun stringResource(id: Int, composer: Composer): String =
        (string as Function3<Int, Composer, Int, String>)(id, composer, 0)
}
