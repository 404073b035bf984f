/*
 * Asks the given FocusRequester to move focus to its attached component.
 */
package org.zalsarel.mobile

import androidx.compose.ui.focus.FocusRequester

internal fun requestNewCategoryFocus(
    newCategoryFocus: FocusRequester,
) {
    newCategoryFocus.requestFocus()
}
