package org.zalsarel.mobile

import android.content.res.Resources
import androidx.compose.runtime.MutableState

internal suspend fun restoreVersion(
    requestId: Int,
    component: ApplicationComponent,
    localId: String,
    version: NoteVersion,
    resources: Resources,
    versionsRequestId: SearchResultsHolder,
    versionsState: MutableState<VersionUpdateState?>
) {
    // A false update and any thrown error both become Failure. The generic message applies only
    // when the error has none.
    val updateState = runCatching {
        val updated = component.replaceNoteContent(localId, version.id)
        check(updated) { resources.getString(R.string.restore_version_update_failed) }
    }.fold(
        onSuccess = { VersionUpdateState.Success },
        onFailure = {
            VersionUpdateState.Failure(
                message = it.message ?: resources.getString(R.string.restore_version_failed)
            )
        }
    )
    // Ignore results of requests that have been superseded
    if (versionsRequestId.currentRequestId() == requestId) {
        // Only the newest request may publish its result.
        versionsState.value = updateState
    }
}
