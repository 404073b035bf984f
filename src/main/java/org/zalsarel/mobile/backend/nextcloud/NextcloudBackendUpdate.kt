package org.zalsarel.mobile.backend.nextcloud

import unnamed.Account
import unnamed.Note
import unnamed.NoteSyncOperation
import unnamed.RemoteNote

internal class NextcloudBackendUpdate(
    private val backend: NextcloudBackend,
    private val account: Account,
    private val note: Note,
) {
    suspend operator fun invoke(): RemoteNote {
        try {
            // Same request as Create except the 2; passing 0 here would build the Create request
            // instead.
            return backend.runNotesCall(
                account,
                NoteSyncOperation(note, 2),
            ) as RemoteNote
        } catch (error: Throwable) {
            throw error.toBackendException()
        }
    }
}
