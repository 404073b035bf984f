/*
 * Saves the edited note settings for an account, then closes the form through onDismiss. On
 * failure, the form stays open, the error message is shown and saving is cleared so the user can
 * retry.
 */
package org.zalsarel.mobile

import java.util.concurrent.CancellationException
import androidx.compose.runtime.MutableState
import unnamed.Account
import unnamed.NoteSettings

internal suspend fun saveAccountNoteSettings(
    component: ApplicationComponent,
    account: Account,
    onDismiss: () -> Unit,
    saveFailedMessage: String,
    settings: MutableState<NoteSettings?>,
    notesPath: MutableState<String>,
    fileExtension: MutableState<String>,
    error: MutableState<String?>,
    saving: MutableState<Boolean>,
) {
    try {
        // If settings were never loaded, requireNotNull throws and its message becomes the error.
        component.updateNoteSettings(
            account.id,
            requireNotNull(settings.value),
            notesPath.value,
            fileExtension.value,
        )
        // Runs only after the update returns without throwing.
        onDismiss()
    } catch (error: CancellationException) {
        throw error
    } catch (exception: Exception) {
        error.value = exception.message ?: saveFailedMessage
        // saving is reset only here, because on success the form is dismissed.
        saving.value = false
    }
}
