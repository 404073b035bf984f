/*
 * Loads a note's version list and maps it to a Loaded or Error NoteVersionsState. It publishes
 * that state only if requestId still equals the counter the caller holds.
 */
package org.zalsarel.mobile

import android.content.res.Resources
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
import unnamed.NoteVersion

internal suspend fun showVersions(
    requestId: Int,
    component: ApplicationComponent,
    localId: String,
    resources: Resources,
    versionsRequestId: MutableIntState,
    versionsState: MutableState<NoteVersionsState>,
) {
    val result = runCatching { component.noteVersions(localId) }
    // Cancellation is rethrown instead of becoming an Error state, so a cancelled load publishes
    // nothing.
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    val mappedState = result.fold(
        onSuccess = { NoteVersionsState.Loaded(it) },
        onFailure = { NoteVersionsState.Error(it.message ?: resources.getString(R.string.note_versions_load_failed)) },
    )
    // Only the latest request may publish its result.
    if (versionsRequestId.intValue == requestId) {
        versionsState.value = mappedState
    }
}
