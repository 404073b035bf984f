package org.zalsarel.mobile

import unnamed.BeforeChangeListener
import unnamed.ComposableDefaults
import unnamed.ComposableFunction2
import unnamed.DispatchTask
import unnamed.Filter
import unnamed.UiComposer

/**
 * Supplies NextcloudDeckCardHost with two callbacks bound to the given activity.
 */
class MainActivityReconnectContent(
    val activity: MainActivity,
) : ComposableFunction2 {
    override fun invoke(
        composerArg: Any?,
        changed: Any?,
    ): Any {
        val composer = composerArg as UiComposer
        val intValue = changed as Int
        if (composer.shouldExecute(intValue and 1, intValue and 3 != 2)) {
            val currentActivity: MainActivity = activity
            // Each callback sits in its own remembered slot and is rebuilt when the activity
            // instance changes. The check is made separately for each slot.
            val activityChanged: Boolean = composer.changedInstance(currentActivity)
            var cachedDispatch: Any? = composer.rememberedValue()
            if (activityChanged || cachedDispatch === ComposableDefaults.empty) {
                cachedDispatch = DispatchTask(currentActivity, 0.toByte())
                composer.updateRememberedValue(cachedDispatch)
            }
            val dispatchCallback: BeforeChangeListener = cachedDispatch as BeforeChangeListener
            val activityChangedAgain: Boolean = composer.changedInstance(currentActivity)
            var cachedReconnect: Any? = composer.rememberedValue()
            if (activityChangedAgain || cachedReconnect === ComposableDefaults.empty) {
                // References the activity's reconnectAccount, which takes one String argument.
                val reconnectReference =
                    `MainActivity$onCreate$1$2$1`(
                        1,
                        currentActivity,
                        MainActivity::class.java,
                        "reconnectAccount",
                        "reconnectAccount(Ljava/lang/String;)V",
                        0,
                    )
                composer.updateRememberedValue(reconnectReference)
                cachedReconnect = reconnectReference
            }
            // Both callbacks come from the remembered slots, so they stay the same across passes
            // while the activity does not change.
            NextcloudDeckCardHost(dispatchCallback, cachedReconnect as Filter, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
