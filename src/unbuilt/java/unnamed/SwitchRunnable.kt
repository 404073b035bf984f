/*
 * Gathers several cleanups into one DisposeHandle. Both constructors store up to three operands
 * and a kind byte, and dispose casts them and runs the cleanup that kind selects. Most cleanups
 * remove a lifecycle observer and release what it owned.
 */
package unnamed

import android.media.MediaPlayer
import kotlin.jvm.internal.Ref

class SwitchRunnable : DisposeHandle {
    val kind: Byte
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(owner: SourceProvider?, watcher: LifecycleWatcher?, extra: Any?, kind: Byte) {
        this.kind = kind
        second = owner
        first = watcher
        third = extra
    }

    override fun dispose() {
        // The action runs before its observer is removed from the lifecycle.
        fun removeActionObserver() {
            (first as Action).invoke()
            (second as SourceProvider).lifecycle().removeObserver(third as ActionObserver?)
        }

        fun releaseKey() {
            (first as KeySet).remove(second)
            (third as KeyTracker).states.remove(second)
        }

        fun releasePlayer() {
            (second as SourceProvider).lifecycle().removeObserver(first as PlaybackObserver?)
            val player = third as MediaPlayer?
            player?.release()
        }

        fun cancelPending() {
            (second as SourceProvider).lifecycle().removeObserver(first as EventObserver?)
            val element = (third as Ref.ObjectRef<*>).element as Cancellable?
            element?.cancel()
        }

        fun unregisterProvider() {
            val registry = first as SaveableRegistry
            val removed = registry.providers.remove(second)
            val provider = third as SaveableProvider
            // Only the provider still registered for this key gets its values saved.
            if (removed === provider) {
                val savedValues = registry.savedValues
                val values = provider.saveAll()
                // An empty save result removes the key's saved entry instead of storing that empty
                // result.
                if (values.isEmpty()) {
                    savedValues.remove(second)
                } else {
                    savedValues.put(second, values)
                }
            }
        }

        // Kinds 0 to 3 each have their own cleanup, and every other kind unregisters a provider.
        when (kind.toInt()) {
            0 -> removeActionObserver()
            1 -> releaseKey()
            2 -> releasePlayer()
            3 -> cancelPending()
            else -> unregisterProvider()
        }
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Byte) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }
}
