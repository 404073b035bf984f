/*
 * Forwards each selected PreferenceChoice to the store's setPreferenceChoice, with no comparison
 * or saving of its own.
 */
package org.zalsarel.mobile

import unnamed.Filter
import unnamed.PreferenceChoice
import unnamed.PreferenceStore

class NoteItemFilter(private val receiver: PreferenceStore) : Filter {
    override fun invoke(value: PreferenceChoice) {
        receiver.setPreferenceChoice(value)
    }
}
