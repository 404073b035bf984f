/*
 * Writes the hideCreateButtonOnScroll preference and updates its flow, but only when the new value
 * differs from the current one.
 */
package org.zalsarel.mobile

import unnamed.PreferenceStore

class HideCreateButtonFilter(private val receiver: PreferenceStore) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        val flow = receiver.hideCreateButtonOnScroll
        if (value != flow.value) {
            // apply() queues the disk write asynchronously, and the flow changes right after,
            // before that write finishes.
            receiver.sharedPreferences
                .edit()
                .putBoolean("hideCreateButtonOnScroll", value)
                .apply()
            flow.value = value
        }
    }
}
