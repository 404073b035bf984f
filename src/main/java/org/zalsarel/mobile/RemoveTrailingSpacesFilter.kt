/*
 * Keeps the removeEditedTrailingSpaces preference and its flow in step, and writes both only on an
 * actual change.
 */
package org.zalsarel.mobile

import unnamed.PreferenceStore

class RemoveTrailingSpacesFilter(private val receiver: PreferenceStore) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        val flow = receiver.removeEditedTrailingSpaces
        if (value != flow.value) {
            // For example, passing true while the flow already holds true does nothing.
            receiver.sharedPreferences
                .edit()
                .putBoolean("removeEditedTrailingSpaces", value)
                .apply()
            flow.value = value
        }
    }
}
