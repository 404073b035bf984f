package org.zalsarel.mobile

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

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

/** Starts [saveTaskToggle] in [scope] (a task toggle or task move of the note viewer). */
fun launchTaskSave(
    scope: kotlinx.coroutines.CoroutineScope,
    component: ApplicationComponent,
    localId: String,
    updated: String,
    togglingTask: MutableState<Boolean>,
) = scope.launch { saveTaskToggle(component, localId, updated, togglingTask) }
