/*
 * Waits for a pointer press on the compact search field and then runs the latest press action.
 */
package org.zalsarel.mobile

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import unnamed.Action
import unnamed.ReadState

internal suspend fun AwaitPointerEventScope.awaitCompactSearchFieldPress(
    currentOnPress: ReadState<Action>,
) {
    // The Initial pass sees the down before child handlers, and already-consumed downs still
    // count.
    awaitFirstDown(false, PointerEventPass.Initial)
    currentOnPress.value.invoke()
}
