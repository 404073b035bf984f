/*
 * Loads the account's note settings on a background dispatcher and fills the dialog's holders with
 * the settings object, its notes path and its file extension. Any failure other than cancellation
 * goes into the error holder, using the exception's message or, when that is null, the supplied
 * fallback text.
 */
package org.zalsarel.mobile

import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import unnamed.Account
import unnamed.MutableStateHolder
import unnamed.NoteSettings
import unnamed.StringUtil

private class NoteSettingsDialogLoader(
    private val loadFailedMessage: String,
    private val component: ApplicationComponent,
    private val account: Account,
    private val settingsDelegate: MutableStateHolder<NoteSettings?>,
    private val notesPathDelegate: MutableStateHolder<String?>,
    private val fileExtensionDelegate: MutableStateHolder<String?>,
    private val errorDelegate: MutableStateHolder<String?>
) {
    suspend operator fun invoke() {
        try {
            val settings = withContext(AppDispatchers.background()) {
                NoteSettingsLoader(component, account)()
            }
            settingsDelegate.value = settings
            notesPathDelegate.value = settings.notesPath
            // The dialog edits the extension without its leading dot
            fileExtensionDelegate.value = StringUtil.withoutPrefix(settings.fileSuffix, ".")
        } catch (e: CancellationException) {
            // This catch comes before the general one so that coroutine cancellation propagates
            // instead of being shown as a load error.
            throw e
        } catch (e: Exception) {
            errorDelegate.value = e.message ?: loadFailedMessage
        }
    }
}
