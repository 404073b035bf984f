package org.zalsarel.mobile

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * The "Copied" confirmation's lifetime: while `copied` is set, it is cleared again after two
 * seconds.
 */
internal suspend fun resetCopiedAfterDelay(copied: MutableState<Boolean>) {
    if (copied.value) {
        // Cancellation during the delay leaves the flag set.
        delay(2_000)
        copied.value = false
    }
}
