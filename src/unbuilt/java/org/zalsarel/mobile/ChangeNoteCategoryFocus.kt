package org.zalsarel.mobile

import unnamed.MutableStateHolder

internal fun requestNewCategoryFocus(
    newCategoryFocus: MutableStateHolder,
) {
    // Only asks the given holder for focus; no other state changes.
    newCategoryFocus.requestFocus()
}
