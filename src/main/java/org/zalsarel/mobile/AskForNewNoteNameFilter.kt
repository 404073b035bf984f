/*
 * Stores a boolean under the askForNewNoteName key and then pushes it into the matching flow.
 */
package org.zalsarel.mobile

import unnamed.PreferenceStore

class AskForNewNoteNameFilter(private val receiver: PreferenceStore) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        val flow = receiver.askForNewNoteName
        // Equal values return early, so a repeated call causes no preference write or flow
        // emission.
        if (value != flow.value) {
            receiver.sharedPreferences
                .edit()
                .putBoolean("askForNewNoteName", value)
                .apply()
            flow.value = value
        }
    }
}
