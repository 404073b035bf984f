/*
 * Runs NoteSyncOperation for the note with 3 through runNotesCall and returns the result as a list
 * whose elements are unchecked; any failure, including a non-list result, is converted by
 * toBackendException.
 */
package org.zalsarel.mobile.backend.nextcloud

import unnamed.Account
import unnamed.Note
import unnamed.NoteSyncOperation

internal class NextcloudBackendVersions(
    private val backend: NextcloudBackend,
    private val account: Account,
    private val note: Note,
) {
    suspend operator fun invoke(): List<Any> {
        try {
            // Uses NoteSyncOperation with 3, unlike Create (0) and Update (2); list elements are
            // not checked.
            @Suppress("UNCHECKED_CAST")
            return backend.runNotesCall(
                account,
                NoteSyncOperation(note, 3),
            ) as List<Any>
        } catch (error: Throwable) {
            throw error.toBackendException()
        }
    }
}
