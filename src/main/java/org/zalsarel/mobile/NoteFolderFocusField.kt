/*
 * Requests focus only once the caller has marked the field as placed.
 */
package org.zalsarel.mobile

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

private fun FocusRequester.requestFieldFocus(fieldPlaced: MutableState<Boolean>) {
    if (fieldPlaced.value) requestFocus()
}
