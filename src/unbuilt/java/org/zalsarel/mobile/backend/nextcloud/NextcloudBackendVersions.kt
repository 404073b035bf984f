package org.zalsarel.mobile.backend.nextcloud

import unnamed.Account
import unnamed.NoteItem
import unnamed.NoteSyncOperation

internal class NextcloudBackendVersions(
    private val backend: NextcloudBackend,
    private val account: Account,
    private val note: NoteItem,
) {
    suspend operator fun invoke(): List<Any> {
        try {
            // Uses NoteSyncOperation with 2, unlike Create (0) and Update (1); list elements are
            // not checked.
            @Suppress("UNCHECKED_CAST")
            return backend.runNotesCall(
                account,
                NoteSyncOperation(note, 2),
            ) as List<Any>
        } catch (error: Throwable) {
            throw error.toBackendException()
        }
    }
}
