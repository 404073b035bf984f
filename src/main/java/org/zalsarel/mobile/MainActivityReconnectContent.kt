/*
 * Builds two callbacks inside composition and passes them to the card host composable. The first
 * wraps the activity in an AddAccountAction, and the second is the given reconnect function. Each
 * is kept in its own remembered slot, read in a fixed order.
 */
package org.zalsarel.mobile

import androidx.compose.runtime.Composer
import unnamed.AddAccountAction

class MainActivityReconnectContent(
    val activity: MainActivity,
    val onReconnectAccount: (String) -> Unit,
) : (Any?, Any?) -> Any {
    override fun invoke(
        composerArg: Any?,
        changed: Any?,
    ): Any {
        val composer = composerArg as Composer
        val intValue = changed as Int
        if ((intValue and 3 != 2) || !composer.skipping) {
            val currentActivity: MainActivity = activity
            val activityChanged: Boolean = composer.changedInstance(currentActivity)
            var cachedDispatch: Any? = composer.rememberedValue()
            // Rebuilds the action only when the activity instance changed or the slot is still
            // empty.
            if (activityChanged || cachedDispatch === Composer.Empty) {
                cachedDispatch = AddAccountAction(currentActivity)
                composer.updateRememberedValue(cachedDispatch)
            }
            val dispatchCallback = cachedDispatch as () -> Unit
            val activityChangedAgain: Boolean = composer.changedInstance(currentActivity)
            var cachedReconnect: Any? = composer.rememberedValue()
            // This slot is refreshed only when the activity changes or the slot is empty, so a new
            // onReconnectAccount alone does not replace the cached one.
            if (activityChangedAgain || cachedReconnect === Composer.Empty) {
                val reconnectReference = onReconnectAccount
                composer.updateRememberedValue(reconnectReference)
                cachedReconnect = reconnectReference
            }
            @Suppress("UNCHECKED_CAST")
            NextcloudDeckCardHost(dispatchCallback, cachedReconnect as (String) -> Unit, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
