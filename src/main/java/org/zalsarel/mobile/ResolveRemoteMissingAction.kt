/*
 * Resolves a note whose remote copy is missing by passing the recreate choice to the component,
 * then mirrors the result into Compose state. resolveRemoteMissingBlock only wraps
 * resolveRemoteMissing in a coroutine block for a launcher to run. The suspend function closes the
 * dialog on success, sets an error message on false or on an exception, and clears the busy flag
 * last.
 */
package org.zalsarel.mobile

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** The block the note screen's remote-missing choice launches (NoteDetailRemoteMissingHandler): [resolveRemoteMissing]. */
fun resolveRemoteMissingBlock(
    component: ApplicationComponent, localId: String, recreate: Boolean, onBackToList: () -> Unit, resources: Resources,
    dialog: MutableState<Boolean>, error: MutableState<String?>, resolving: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = { resolveRemoteMissing(component, localId, recreate, onBackToList, resources, dialog, error, resolving) }

internal suspend fun resolveRemoteMissing(
    component: ApplicationComponent,
    localId: String,
    recreate: Boolean,
    onBackToList: () -> Unit,
    resources: Resources,
    showRemoteMissingResolution: MutableState<Boolean>,
    remoteMissingResolutionError: MutableState<String?>,
    resolvingRemoteMissing: MutableState<Boolean>,
) {
    runCatching {
        component.resolveRemoteMissing(localId, recreate)
    }
        .onSuccess { resolved ->
            if (resolved) {
                showRemoteMissingResolution.value = false
                // Only a resolution without recreating leaves the note screen, while after
                // recreating the note stays open.
                if (!recreate) {
                    onBackToList()
                }
            } else {
                remoteMissingResolutionError.value = resources.getString(R.string.remote_missing_changed)
            }
        }
        .onFailure { throwable ->
            remoteMissingResolutionError.value =
                throwable.message ?: resources.getString(R.string.remote_missing_resolve_failed)
        }
    resolvingRemoteMissing.value = false
}
