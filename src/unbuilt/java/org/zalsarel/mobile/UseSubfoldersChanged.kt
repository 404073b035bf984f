/*
 * Delegates entirely to updateUseSubfolders, with no equality check or preference write here.
 */
package org.zalsarel.mobile

import unnamed.AppState

fun AppState.onUseSubfoldersChanged(enabled: Boolean) {
    updateUseSubfolders(enabled)
}
