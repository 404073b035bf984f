/*
 * Loads an account's note settings off the main thread and copies them into Compose state holders
 * for an editing form. The path and extension fields are filled only when still empty. Any failure
 * other than cancellation is reported through the error state instead of being thrown.
 */
package org.zalsarel.mobile

import java.util.concurrent.CancellationException
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Account
import unnamed.NoteSettings

internal suspend fun loadAccountNoteSettings(
    component: ApplicationComponent,
    account: Account,
    loadFailedMessage: String,
    settings: MutableState<NoteSettings?>,
    notesPath: MutableState<String>,
    fileExtension: MutableState<String>,
    error: MutableState<String?>,
) {
    try {
        // A null lookup result ends up reporting loadFailedMessage.
        val loaded = withContext(Dispatchers.IO) {
            component.noteSettings(account.id)
        } ?: error(loadFailedMessage)
        settings.value = loaded
        // An empty value counts as not yet entered, so text the user already typed is kept.
        if (notesPath.value.isEmpty()) {
            notesPath.value = loaded.notesPath
        }
        if (fileExtension.value.isEmpty()) {
            // The leading dot is stripped: a suffix ".txt" becomes "txt".
            fileExtension.value = loaded.fileSuffix.removePrefix(".")
        }
    } catch (error: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops instead of showing an error.
        throw error
    } catch (exception: Exception) {
        error.value = exception.message ?: loadFailedMessage
    }
}
