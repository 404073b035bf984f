/*
 * Replaces a note's content with a stored version and records the outcome in the versions state.
 * Success hides the panel, cancellation is rethrown and any other failure becomes an Error state.
 * A superseded request leaves the state untouched.
 */
package org.zalsarel.mobile

import android.content.res.Resources
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
import unnamed.NoteVersion

internal suspend fun restoreVersion(
    requestId: Int,
    component: ApplicationComponent,
    localId: String,
    version: NoteVersion,
    resources: Resources,
    versionsRequestId: MutableIntState,
    versionsState: MutableState<NoteVersionsState>
) {
    val updateState = runCatching {
        val updated = component.replaceNoteContent(localId, version.content)
        // A false result throws IllegalStateException with this localized text, which then becomes
        // the Error message.
        check(updated) { resources.getString(R.string.restore_version_update_failed) }
    }.fold(
        onSuccess = { NoteVersionsState.Hidden },
        onFailure = {
            if (it is CancellationException) throw it
            NoteVersionsState.Error(
                message = it.message ?: resources.getString(R.string.restore_version_failed)
            )
        }
    )
    // Ignore results of requests that have been superseded
    if (versionsRequestId.intValue == requestId) {
        versionsState.value = updateState
    }
}
