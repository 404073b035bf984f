package org.zalsarel.mobile.backend.nextcloud

import unnamed.Account
import unnamed.NoteItem
import unnamed.NoteSyncOperation
import unnamed.RemoteNote

internal class NextcloudBackendCreate(
    private val backend: NextcloudBackend,
    private val account: Account,
    private val note: NoteItem,
) {
    suspend operator fun invoke(): RemoteNote {
        try {
            // Only the 0 separates this from Update (1) and Versions (2), which pass the same note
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
