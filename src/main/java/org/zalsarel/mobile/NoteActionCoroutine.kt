package org.zalsarel.mobile

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Note list actions started from a click (R8-merged lambda): kind 0 closes the overflow menu
 * ([first] its expanded state) and opens the folder drawer ([second]); kind 1 is the
 * pull-to-refresh: it syncs the account [second] with the component [first].
 */
class NoteActionCoroutine(
    @JvmField val scope: CoroutineScope,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Byte,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind.toInt()) {
            0 -> {
                (first as MutableState<Any?>).value = false
                scope.launch { (second as DrawerState).open() }
            }
            else -> scope.launch { (first as ApplicationComponent).refresh(second as String) }
        }
    }
}
