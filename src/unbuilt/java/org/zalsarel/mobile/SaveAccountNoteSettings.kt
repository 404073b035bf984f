package org.zalsarel.mobile

import java.util.concurrent.CancellationException
import unnamed.Account
import unnamed.Action
import unnamed.NoteSettings
import unnamed.eq1

internal suspend fun saveAccountNoteSettings(
    component: ApplicationComponent,
    account: Account,
    onDismiss: Action,
    saveFailedMessage: String,
    settings: eq1<NoteSettings?>,
    notesPath: eq1<String>,
    fileExtension: eq1<String>,
    error: eq1<String?>,
    saving: eq1<Boolean>,
) {
    try {
        // Saving before settings load makes requireNotNull throw, which is caught below and shown
        // as the error.
        component.updateNoteSettings(
            account.id,
            requireNotNull(settings.value),
            notesPath.value,
            fileExtension.value,
        )
        onDismiss()
    } catch (error: CancellationException) {
        throw error
    } catch (exception: Exception) {
        error.value = exception.message ?: saveFailedMessage
        // The flag is reset only on failure; on success only onDismiss runs.
        saving.value = false
    }
}
