package org.zalsarel.mobile

import unnamed.InsertDateFormats

private class InsertDateFormatsCallback(
    private val receiver: AppState,
) : (InsertDateFormats) -> Unit {
    override fun invoke(formats: InsertDateFormats) {
        val flow = receiver.insertDateFormats
        // Only persists and republishes when the formats differ, so reapplying identical formats
        // skips the preference write.
        if (formats != flow.value) {
            receiver.preferences
                .edit()
                .putString("insertDateFormat", formats.date)
                .putString("insertDateTimeFormat", formats.dateTime)
                .apply()
            flow.value = formats
        }
    }
}
