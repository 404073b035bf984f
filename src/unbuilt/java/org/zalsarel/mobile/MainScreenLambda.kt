/*
 * Implements a two-argument function object whose behaviour is chosen by caseIndex. Case 0 treats
 * subject as a MainActivity and emits the application scaffold with three callbacks cached in
 * remembered slots. Any other case treats subject as a FolderChoice and emits an icon button for
 * it. Both paths take the composer and the change flags as arguments, and they skip through
 * skipToGroupEnd when shouldExecute returns false.
 */
package org.zalsarel.mobile

import unnamed.ActivityAction
import unnamed.ArrowUpIcons
import unnamed.ComposeContext
import unnamed.ComposeUtils
import unnamed.ComposerConstants
import unnamed.ErrorReporter
import unnamed.IconViews
import unnamed.StorageIcons

/** Mode 0 hosts the main activity scaffold, any other mode draws the icon of a folder choice. */
class MainScreenLambda(
    val subject: Any?,
    val caseIndex: Byte,
) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        val result = Unit
        // active is always false, so the folder branch passes (changed and 3) != 2 as the second
        // argument to shouldExecute.
        val active = false
        when (caseIndex.toInt()) {
            0 -> {
                val activity = subject as MainActivity
                val composer = first as ComposeContext
                val changed = second as Int
                val activityId = MainActivity.DEFAULT_ID
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Each of the three callbacks is keyed only on the activity's identity and
                    // read from consecutive remembered slots, so their order must stay fixed.
                    val acceptChanged = composer.changedInstance(activity)
                    var onAccept = composer.rememberedValue()
                    val empty = ComposerConstants.EMPTY
                    if (acceptChanged || onAccept === empty) {
                        onAccept = ActivityAction(activity, 29)
                        composer.updateRememberedValue(onAccept)
                    }
                    val acceptAction = onAccept as () -> Unit
                    val importChanged = composer.changedInstance(activity)
                    var onImport = composer.rememberedValue()
                    if (importChanged || onImport === empty) {
                        onImport = ActivityCallback(activity, 1)
                        composer.updateRememberedValue(onImport)
                    }
                    val importAction = onImport as () -> Unit
                    val reconnectChanged = composer.changedInstance(activity)
                    var onReconnect = composer.rememberedValue()
                    if (reconnectChanged || onReconnect === empty) {
                        onReconnect = activity::reconnectAccount
                        composer.updateRememberedValue(onReconnect)
                    }
                    // The scaffold receives the two no-argument actions and the reconnect
                    // reference, which takes a String.
                    AppScreens.ApplicationScaffold(acceptAction, importAction, onReconnect as (String) -> Unit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            else -> {
                val choice = subject as FolderChoice
                val composer = first as ComposeContext
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, if ((changed and 3) != 2) true else active)) {
                    // Ordinals 0, 1 and 2 select the folder, history and storage icons. For
                    // example, ordinal 2 draws the storage icon.
                    val icon = when (choice.ordinal) {
                        0 -> ArrowUpIcons.getFolderIcon()
                        1 -> ComposeUtils.getHistoryIcon()
                        2 -> StorageIcons.getStorageIcon()
                        else -> {
                            // Any other ordinal calls ErrorReporter.fail and then returns null
                            // instead of Unit, without emitting a button.
                            ErrorReporter.fail()
                            return null
                        }
                    }
                    IconViews.IconButtonComposable(icon, null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
        }
    }
}
