/*
 * Saves a changed flag under "showNotePreview" and updates showNotePreviewState; equal values are
 * ignored.
 */
package org.zalsarel.mobile

import unnamed.AppState

fun AppState.onShowNotePreviewChanged(enabled: Boolean) {
    if (enabled != showNotePreviewState.value) {
        preferences.edit().putBoolean("showNotePreview", enabled).apply()
        showNotePreviewState.value = enabled
    }
}
