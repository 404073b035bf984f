/*
 * Saves the edited settings, notes path and file extension for the account through the component,
 * then calls the dismiss listener. On failure the error holder gets the exception's message or the
 * fallback text, and the saving flag is set back to false. Cancellation is rethrown untouched
 * rather than reported.
 */
package org.zalsarel.mobile

import java.util.concurrent.CancellationException
import unnamed.Account
import unnamed.BeforeChangeListener
import unnamed.MutableStateHolder
import unnamed.NoteSettings

private class NoteSettingsSaver(
    private val component: ApplicationComponent,
    private val account: Account,
    private val onDismiss: BeforeChangeListener,
    private val saveFailedMessage: String,
    private val settingsDelegate: MutableStateHolder<NoteSettings?>,
    private val notesPathDelegate: MutableStateHolder<String?>,
    private val fileExtensionDelegate: MutableStateHolder<String?>,
    private val errorDelegate: MutableStateHolder<String?>,
    private val savingDelegate: MutableStateHolder<Boolean>
) {
    suspend operator fun invoke() {
        try {
            // If settings were never loaded, requireNotNull throws with its default message, which
            // the general handler below shows in place of the fallback text.
            component.saveNoteSettings(
                accountId = account.id,
                settings = requireNotNull(settingsDelegate.value),
                notesPath = notesPathDelegate.value,
                fileExtension = fileExtensionDelegate.value
            )
            onDismiss()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorDelegate.value = e.message ?: saveFailedMessage
            savingDelegate.value = false
        }
    }
}
