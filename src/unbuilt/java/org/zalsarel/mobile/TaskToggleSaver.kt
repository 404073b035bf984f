package org.zalsarel.mobile

import androidx.compose.runtime.MutableState

internal suspend fun saveTaskToggle(
    component: ApplicationComponent,
    localId: String,
    updated: String,
    togglingTask: MutableState<Boolean>,
) {
    // finally clears the flag even when saving fails or is cancelled.
    try {
        component.replaceNoteContent(localId, updated)
    } finally {
        togglingTask.value = false
    }
}
