package org.zalsarel.mobile

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

/**
 * Requests focus for [focusRequester] when the inline rename field has been
 * placed ([fieldPlaced] is true).
 */
internal suspend fun requestFocusWhenPlaced(
    focusRequester: FocusRequester,
    fieldPlaced: MutableState<Boolean>,
) {
    // Focus is skipped until the field is placed.
    if (fieldPlaced.value) {
        focusRequester.requestFocus()
    }
}
