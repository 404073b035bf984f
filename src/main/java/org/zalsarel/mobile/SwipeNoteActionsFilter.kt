/*
 * Sets the swipeNoteActions preference, writing shared preferences before the flow, and ignores a
 * call that repeats the current value.
 */
package org.zalsarel.mobile

import unnamed.PreferenceStore

class SwipeNoteActionsFilter(private val receiver: PreferenceStore) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        val flow = receiver.swipeNoteActions
        // The flow value serves as the current setting for this comparison.
        if (value != flow.value) {
            receiver.sharedPreferences
                .edit()
                .putBoolean("swipeNoteActions", value)
                .apply()
            flow.value = value
        }
    }
}
