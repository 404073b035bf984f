/*
 * Runs DeleteNoteAction for remoteId through runNotesCall and discards the result; any Throwable
 * is rethrown as converted by toBackendException.
 */
package org.zalsarel.mobile.backend.nextcloud

import unnamed.Account

internal class NextcloudBackendDelete(
    private val backend: NextcloudBackend,
    private val account: Account,
    private val remoteId: Long,
) {
    suspend operator fun invoke() {
        try {
            backend.runNotesCall(
                account,
                DeleteNoteAction(remoteId),
            )
        } catch (error: Throwable) {
            throw error.toBackendException()
        }
    }
}
