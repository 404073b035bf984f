package org.zalsarel.mobile

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.NoteShareInfo

/**
 * Load the sharing state of the note with the given local id, off the main thread. A failure
 * clears the status and stores a load error message.
 */
internal suspend fun loadNoteShare(
    resources: Resources,
    loadError: MutableState<String?>,
    status: MutableState<NoteShareInfo?>,
    component: ApplicationComponent,
    localId: String,
) {
    // Clear any earlier error first, so a successful retry shows no stale message.
    loadError.value = null
    try {
        status.value =
            withContext(Dispatchers.IO) {
                component.runForNote(localId) { vault -> vault.noteShare() }
            }
    } catch (e: CancellationException) {
        // Rethrow cancellation so the catch-all below never turns it into a load error.
        throw e
    } catch (e: Exception) {
        // Drop the status on failure so an old state never shows beside the error.
        status.value = null
        loadError.value = NoteShareDialogKt.errorMessage(e, resources, R.string.share_note_load_failed)
    }
}
