/*
 * Saves a changed flag under "swipeNoteActions" and updates swipeNoteActionsState; equal values
 * are ignored.
 */
package org.zalsarel.mobile

import unnamed.AppState

fun AppState.onSwipeNoteActionsChanged(enabled: Boolean) {
    if (enabled != swipeNoteActionsState.value) {
        preferences.edit().putBoolean("swipeNoteActions", enabled).apply()
        swipeNoteActionsState.value = enabled
    }
}
