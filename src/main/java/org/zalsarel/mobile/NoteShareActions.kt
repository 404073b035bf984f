package org.zalsarel.mobile

import android.content.res.Resources
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import org.zalsarel.mobile.core.BackendException
import unnamed.NoteShare
import unnamed.NoteShareInfo

/**
 * Run one backend share action and fold its outcome into the dialog's state: a loaded status
 * on success — clearing the password editor and its entry on a password save, which the caller
 * flags through `changesPassword` — in the password-protected fallback with a hint toward the
 * field when the server rejects creating an open link, a re-load when the share has
 * disappeared, and a plain message otherwise.
 *
 * `current` is the status at action start; the successful outcome keeps its note and replaces
 * only the share. The busy flag clears on every outcome; a cancellation discards the outcome
 * quietly and propagates.
 */
internal suspend fun performNoteShareAction(
    action: suspend () -> NoteShare?,
    current: NoteShareInfo,
    changesPassword: Boolean,
    resources: Resources,
    creatingWithoutPassword: Boolean,
    status: MutableState<NoteShareInfo?>,
    password: MutableState<String>,
    editingPassword: MutableState<Boolean>,
    protect: MutableState<Boolean>,
    actionError: MutableState<String?>,
    loadRequest: MutableIntState,
    busy: MutableState<Boolean>,
) {
    try {
        val share = action()
        // Keep the policy from the start status and replace only the share, which may be null.
        status.value = NoteShareInfo(policy = current.policy, share = share)
        // Cleared only on success, so a failed save keeps the typed password for a retry.
        if (changesPassword) {
            password.value = ""
            editingPassword.value = false
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        var message = NoteShareDialogKt.errorMessage(e, resources, R.string.share_note_failed)
        // A rejected open-link creation switches to password protection and points the user at the
        // field.
        if (e is BackendException.Rejected && creatingWithoutPassword) {
            protect.value = true
            message += "\n\n" + resources.getString(R.string.share_note_password_hint)
        }
        actionError.value = message
        // The share has disappeared, so bumping this counter requests a fresh load.
        if (e is BackendException.RemoteMissing) loadRequest.intValue++
    } finally {
        // Runs on cancellation too, so the dialog never stays busy.
        busy.value = false
    }
}
