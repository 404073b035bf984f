/*
 * Saves a changed flag under "compactNoteList" and updates compactNoteListState; equal values are
 * ignored.
 */
package org.zalsarel.mobile

import unnamed.AppState

fun AppState.onCompactNoteListChanged(enabled: Boolean) {
    if (enabled != compactNoteListState.value) {
        preferences.edit().putBoolean("compactNoteList", enabled).apply()
        compactNoteListState.value = enabled
    }
}
