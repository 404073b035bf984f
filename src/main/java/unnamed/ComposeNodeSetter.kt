package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/**
 * Forwards compiled-form Java layout code to the runtime's node Updater (an inline value class
 * that Java cannot name): sets a node property when inserting or when the value changed.
 */
object ComposeNodeSetter {
    @JvmStatic
    fun <N, T> set(setter: Function2<N, T, Unit>, composer: Composer, value: T) {
        Updater<N>(composer).set(value, setter)
    }
}
