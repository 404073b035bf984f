/*
 * Saves a changed flag under the key "removeEditedTrailingSpaces" and updates
 * removeTrailingSpacesState; equal values are ignored.
 */
package org.zalsarel.mobile

import unnamed.AppState

fun AppState.onRemoveTrailingSpacesChanged(enabled: Boolean) {
    if (enabled != removeTrailingSpacesState.value) {
        preferences.edit().putBoolean("removeEditedTrailingSpaces", enabled).apply()
        removeTrailingSpacesState.value = enabled
    }
}
