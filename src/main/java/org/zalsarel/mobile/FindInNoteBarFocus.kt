package org.zalsarel.mobile

import androidx.compose.ui.focus.FocusRequester

/**
 * Moves focus into the find bar's field when the bar was opened with
 * [focusOnOpen] set.
 */
suspend fun focusSearchFieldOnOpen(focusOnOpen: Boolean, focusRequester: FocusRequester) {
    // When the flag is false, focus stays wherever it already is.
    if (focusOnOpen) {
        focusRequester.requestFocus()
    }
}
