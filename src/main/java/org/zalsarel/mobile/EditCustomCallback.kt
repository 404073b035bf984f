/*
 * Wraps the state behind the custom date-pattern field in a callable object, so each text edit
 * reaches InsertDateUi.applyCustomPattern together with the captured map, time, locale, formats
 * and state.
 */
package org.zalsarel.mobile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.text.input.TextFieldValue
import java.time.ZonedDateTime
import java.util.Locale
import unnamed.InsertDateFormats

/**
 * Forwards edits of the custom pattern field to [editCustom].
 */
class EditCustomCallback(
    private val customPatterns: SnapshotStateMap<Any?, Any?>,
    private val now: ZonedDateTime,
    private val locale: Locale,
    private val onChange: (InsertDateFormats) -> Unit,
    private val formats: InsertDateFormats,
    private val kindDelegate: MutableState<Any?>,
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        // Only the new field value differs between calls; every other argument is fixed when the
        // callback is built.
        InsertDateUi.applyCustomPattern(
            customPatterns, now, locale, onChange, formats, kindDelegate, value
        )
    }
}
