package org.zalsarel.mobile

import unnamed.Filter
import unnamed.PreferenceStore

class SwipeNoteActionsFilter(private val receiver: PreferenceStore) : Filter {
    override fun invoke(value: Boolean) {
        val flow = receiver.swipeNoteActions
        // If the value is unchanged, both the preference write and the flow update are skipped.
        if (value != flow.value) {
            receiver.sharedPreferences
                .edit()
                .putBoolean("swipeNoteActions", value)
                .apply()
            flow.j(null, value)
        }
    }
}
