/*
 * Saves the reviewed settings with the selected folder path and dismisses on success; on failure
 * it shows a message and clears the switching flag.
 */
package org.zalsarel.mobile

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

internal suspend fun switchNoteFolder(
    component: ApplicationComponent,
    review: NoteFolderReview,
    onDismiss: () -> Unit,
    switchFailed: String,
    selectedPath: MutableState<String>,
    error: MutableState<String?>,
    switching: MutableState<Boolean>,
) {
    try {
        component.updateNoteSettings(
            accountId = review.accountId,
            settings = review.settings,
            relativePath = selectedPath.value,
            fileSuffix = review.settings.fileSuffix,
        )
        onDismiss()
    } catch (e: CancellationException) {
        // Rethrown ahead of the generic catch, so cancellation leaves error and switching
        // unchanged.
        throw e
    } catch (e: Exception) {
        error.value = e.message ?: switchFailed
        switching.value = false
    }
}
