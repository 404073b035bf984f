/*
 * Adds or reconnects a local folder from a URI as a suspend function, reporting failures through
 * the component instead of throwing.
 */
package org.zalsarel.mobile

import android.net.Uri

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope

class LocalFolderImportAction(
    private val component: ApplicationComponent,
    private val folderUri: Uri,
    private val expectedAccountId: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // With no expected account id a new local folder is added; otherwise that id is passed
            // to reconnectLocalFolder with the URI.
            if (expectedAccountId == null) component.addLocalFolder(folderUri)
            else component.reconnectLocalFolder(expectedAccountId, folderUri)
        } catch (e: CancellationException) {
            // Caught ahead of Exception, which it extends; status is cleared and the exception
            // rethrown so cancellation still propagates.
            component.clearStatus()
            throw e
        } catch (e: Exception) {
            component.emitError(e)
        }
    }
}
