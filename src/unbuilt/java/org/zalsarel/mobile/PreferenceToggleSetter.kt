/*
 * Passes the boolean straight to the store's setPreferenceToggle without checking the current
 * value.
 */
package org.zalsarel.mobile

import unnamed.Filter
import unnamed.PreferenceStore

class PreferenceToggleSetter(private val receiver: PreferenceStore) : Filter {
    override fun invoke(value: Boolean) {
        receiver.setPreferenceToggle(value)
    }
}
