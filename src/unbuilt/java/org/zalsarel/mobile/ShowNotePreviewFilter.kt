package org.zalsarel.mobile

import unnamed.Filter
import unnamed.PreferenceStore

class ShowNotePreviewFilter(private val receiver: PreferenceStore) : Filter {
    override fun invoke(value: Boolean) {
        val flow = receiver.showNotePreview
        // An equal value is skipped, so nothing is written and the state is not updated.
        if (value != flow.value) {
            receiver.sharedPreferences
                .edit()
                .putBoolean("showNotePreview", value)
                .apply()
            flow.j(null, value)
        }
    }
}
