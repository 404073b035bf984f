/*
 * Saves the compactNoteList boolean to shared preferences, then sets the matching flow so
 * observers see the new value.
 */
package org.zalsarel.mobile

import unnamed.PreferenceStore

class CompactNoteListFilter(private val receiver: PreferenceStore) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        val flow = receiver.compactNoteList
        // An unchanged value skips both the write and the flow update.
        if (value != flow.value) {
            receiver.sharedPreferences
                .edit()
                .putBoolean("compactNoteList", value)
                .apply()
            flow.value = value
        }
    }
}
