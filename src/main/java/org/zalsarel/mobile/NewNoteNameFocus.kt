package org.zalsarel.mobile

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

/**
 * Requests focus for the name field in the "New note" dialog, but only
 * once the field has been placed.
 */
suspend fun focusNewNoteNameField(focusRequester: FocusRequester, fieldPlaced: MutableState<Boolean>) {
    // Compose throws if a FocusRequester is used before its node is attached, so focus waits for
    // placement.
    if (fieldPlaced.value) {
        focusRequester.requestFocus()
    }
}
