/*
 * Runs one conflict resolution for a note and reports the outcome through Compose state. A true
 * result from the component closes the resolution dialog, false sets the "changed" message, and an
 * exception sets its own message or a fallback string.
 */
package org.zalsarel.mobile

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import unnamed.NoteConflictInfo

internal suspend fun resolveConflict(
    component: ApplicationComponent,
    localId: String,
    reviewed: NoteConflictInfo,
    keepLocalCopy: Boolean,
    merge: Boolean,
    resources: Resources,
    showConflictResolution: MutableState<Boolean>,
    conflictResolutionError: MutableState<String?>,
    resolvingConflict: MutableState<Boolean>,
) {
    val result = kotlin.runCatching {
        // The reviewed local revision and folder must still be the note's, or nothing is resolved.
        component.resolveNoteConflict(
            noteId = localId,
            expectedVersion = reviewed.local.localRevision,
            currentPath = reviewed.local.category,
            keepCopy = keepLocalCopy,
            localWins = merge,
        )
    }
    result
        .onSuccess { resolved ->
            if (resolved) {
                showConflictResolution.value = false
                return@onSuccess
            }

            conflictResolutionError.value = resources.getString(R.string.conflict_changed)
        }
        .onFailure { throwable ->
            conflictResolutionError.value =
                throwable.message ?: resources.getString(R.string.conflict_server_version_load_failed)
        }
    // This runs after either branch, so the busy flag is reset on success, on a false result and
    // on failure.
    resolvingConflict.value = false
}
