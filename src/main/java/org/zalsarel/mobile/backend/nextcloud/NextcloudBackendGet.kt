/*
 * Fetches one note by remoteId through runNotesCall with NoteFetch; a null result is returned as
 * null, and any failure is converted by toBackendException.
 */
package org.zalsarel.mobile.backend.nextcloud

import unnamed.Account
import unnamed.RemoteNote

internal class NextcloudBackendGet(
    private val backend: NextcloudBackend,
    private val account: Account,
    private val remoteId: Long,
) {
    suspend operator fun invoke(): RemoteNote? {
        try {
            return backend.runNotesCall(
                account,
                NoteFetch(remoteId),
            ) as RemoteNote?
        } catch (error: Throwable) {
            throw error.toBackendException()
        }
    }
}
