package org.zalsarel.mobile

import android.content.res.Resources
import androidx.compose.runtime.MutableState

internal suspend fun resolveConflict(
    component: ApplicationComponent,
    localId: String,
    reviewed: ReviewedConflict,
    keepLocalCopy: Boolean,
    merge: Boolean,
    resources: Resources,
    showConflictResolution: MutableState<Boolean>,
    conflictResolutionError: MutableState<String?>,
    resolvingConflict: MutableState<Boolean>,
) {
    val result = kotlin.runCatching {
        // A null server text throws inside runCatching and is reported like any other failure.
        component.resolveConflict(
            localId = localId,
            knownServerHash = reviewed.clientHash,
            reviewedServerText = requireNotNull(reviewed.serverVersion.text),
            keepLocalCopy = keepLocalCopy,
            merge = merge,
        )
    }
    result
        .onSuccess { resolved ->
            if (resolved) {
                showConflictResolution.value = false
                return@onSuccess
            }

            // A false result keeps the screen open and shows the conflict-changed message.
            conflictResolutionError.value = resources.getString(R.string.conflict_changed)
        }
        .onFailure { throwable ->
            conflictResolutionError.value =
                throwable.message ?: resources.getString(R.string.conflict_server_version_load_failed)
        }
    // Cleared after every outcome: resolved, not resolved or failed.
    resolvingConflict.value = false
}
