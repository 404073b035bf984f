/*
 * Restores a stored version of a note and turns the outcome into ActionSucceeded or ActionFailed
 * for the versions state.
 */
package org.zalsarel.mobile

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import unnamed.ActionFailed
import unnamed.ActionSucceeded
import unnamed.IntStateHolder
import unnamed.LinkPreview
import unnamed.NoteEntity
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun NoteDetailRestoreVersion(
    requestId: Int,
    component: ApplicationComponent,
    localId: String,
    version: NoteEntity,
    resources: Resources,
    versionsRequestId: LinkPreview,
    versionsState: MutableState<Any>,
) {
    // Cancellation is rethrown rather than reported as a failure. A failure without a message
    // falls back to the generic restore-failed text.
    val nextState = runCatching {
        // A false result becomes an exception, so both kinds of failure go through the same
        // handling below.
        if (!component.restoreVersion(localId, version.id)) {
            throw IllegalStateException(
                resources.getString(R.string.restore_version_update_failed),
            )
        }
    }.fold(
        onSuccess = { ActionSucceeded },
        onFailure = { throwable ->
            if (throwable is CancellationException) throw throwable
            ActionFailed(throwable.message ?: resources.getString(R.string.restore_version_failed))
        },
    )
    // Only the latest request may update the state
    if ((versionsRequestId as IntStateHolder).currentValue() == requestId) {
        versionsState.value = nextState
    }
}
