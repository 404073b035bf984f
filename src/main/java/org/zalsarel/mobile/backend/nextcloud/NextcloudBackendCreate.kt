package org.zalsarel.mobile.backend.nextcloud

import unnamed.Account
import unnamed.Note
import unnamed.NoteSyncOperation
import unnamed.RemoteNote

internal class NextcloudBackendCreate(
    private val backend: NextcloudBackend,
    private val account: Account,
    private val note: Note,
) {
    suspend operator fun invoke(): RemoteNote {
        try {
            // Only the 0 separates this from Update (2) and Versions (3), which pass the same note
            // type.
            return backend.runNotesCall(
                account,
                NoteSyncOperation(note, 0),
            ) as RemoteNote
        } catch (error: Throwable) {
            throw error.toBackendException()
        }
    }
}
