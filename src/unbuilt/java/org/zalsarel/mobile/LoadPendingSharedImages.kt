/*
 * Publishes the pending shared image drafts for the current note as produced state, computed
 * inside backgroundContext().
 */
package org.zalsarel.mobile

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import kotlinx.coroutines.withContext

suspend fun ProduceStateScope<Map<String, PendingSharedImageDraft>>.loadPendingSharedImages(
    note: State<ApiResponse.Note?>,
    component: ApplicationComponent,
) {
    withContext(backgroundContext()) {
        // A null note yields an empty map instead.
        value = note.value?.let { component.pendingSharedImages(it) } ?: emptyMap()
    }
}
