package org.zalsarel.mobile

import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import unnamed.Account
import unnamed.NoteSettings
import unnamed.eq1

internal suspend fun loadAccountNoteSettings(
    component: ApplicationComponent,
    account: Account,
    loadFailedMessage: String,
    settings: eq1<NoteSettings?>,
    notesPath: eq1<String>,
    fileExtension: eq1<String>,
    error: eq1<String?>,
) {
    try {
        val loaded = withContext(backgroundDispatcher()) {
            component.loadNoteSettings(account.id)
        }
        settings.value = loaded
        // Values the user already entered are kept; only empty fields take the loaded ones.
        if (notesPath.value.isEmpty()) {
            notesPath.value = loaded.notesPath
        }
        if (fileExtension.value.isEmpty()) {
            // A stored ".md" becomes "md"; a suffix without a dot is unchanged.
            fileExtension.value = loaded.fileSuffix.removePrefix(".")
        }
    } catch (error: CancellationException) {
        // Rethrown so that cancellation propagates instead of showing as an error.
        throw error
    } catch (exception: Exception) {
        error.value = exception.message ?: loadFailedMessage
    }
}
