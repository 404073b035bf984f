/*
 * Saves a changed flag under "askForNewNoteName" and updates askForNewNoteNameState; equal values
 * are ignored.
 */
package org.zalsarel.mobile

import unnamed.AppState

fun AppState.onAskForNewNoteNameChanged(enabled: Boolean) {
    if (enabled != askForNewNoteNameState.value) {
        preferences.edit().putBoolean("askForNewNoteName", enabled).apply()
        askForNewNoteNameState.value = enabled
    }
}
