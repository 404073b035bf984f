/*
 * Persists showNotePreview to shared preferences and then mirrors it into the store's flow.
 */
package org.zalsarel.mobile

import unnamed.PreferenceStore

class ShowNotePreviewFilter(private val receiver: PreferenceStore) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        val flow = receiver.showNotePreview
        // Checking the flow first avoids redundant preference writes and flow emissions.
        if (value != flow.value) {
            receiver.sharedPreferences
                .edit()
                .putBoolean("showNotePreview", value)
                .apply()
            flow.value = value
        }
    }
}
