package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/**
 * Forwards compiled-form Java layout code to the runtime's node Updater (an inline value class
 * that Java cannot name): sets a node property when inserting or when the value changed.
 */
object ComposeNodeSetter {
    /** Follows set(setKeyHash, hash) in the annotation editor's node code: set() applied the hash. */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun initialize(composer: Composer) {}
    @JvmStatic
    fun <N, T> set(setter: Function2<N, T, Unit>, composer: Composer, value: T) {
        Updater<N>(composer).set(value, setter)
    }

    /** Follows set(SetCompositeKeyHash, hash): nothing is left to do, set() applied the hash (ImageInfoDialogs). */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun finishCompositeKey(composer: Composer) {}
}
