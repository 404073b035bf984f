/*
 * When new insert date formats differ from the store's current flow value, both strings are
 * written to shared preferences, then the flow is updated; equal values change nothing.
 */
package org.zalsarel.mobile

import unnamed.InsertDateFormats
import unnamed.PreferenceStore

class InsertDateFormatsCallback(
    private val receiver: PreferenceStore,
) : (InsertDateFormats) -> Unit {
    override fun invoke(formats: InsertDateFormats) {
        val flow = receiver.insertDateFormat
        if (formats != flow.value) {
            receiver.sharedPreferences
                .edit()
                .putString("insertDateFormat", formats.date)
                .putString("insertDateTimeFormat", formats.dateTime)
                .apply()
            flow.value = formats
        }
    }
}
