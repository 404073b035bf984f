package org.zalsarel.mobile

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

// Moves focus to the custom pattern field once focusing it was requested
// and the custom field is shown.
internal suspend fun focusCustomField(
    custom: Boolean,
    focusCustomDelegate: MutableState<Boolean>,
    focusRequester: FocusRequester,
) {
    if (!focusCustomDelegate.value || !custom) return
    // Short pause before requesting focus on the field.
    delay(50)
    // Swallows a requestFocus failure, for example when the requester isn't attached to a field
    // yet.
    runCatching {
        focusRequester.requestFocus()
    }
    // Cleared even after a failed attempt, so each request focuses at most once.
    focusCustomDelegate.value = false
}
