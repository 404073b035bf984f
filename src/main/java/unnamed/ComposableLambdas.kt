package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda

/** Forwards compiled-form Kotlin callers to the Compose runtime's remembered composable lambdas. */
object ComposableLambdas {
    /** The same, under the name the annotation tool panel calls. */
    @JvmStatic fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda = rememberComposableLambda(key, block, composer)
    private val remember: @Composable (Int, Any) -> ComposableLambda = { key, block -> rememberComposableLambda(key, true, block) }

    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        (remember as Function4<Int, Any, Composer, Int, ComposableLambda>)(key, block, composer, 0)
}
