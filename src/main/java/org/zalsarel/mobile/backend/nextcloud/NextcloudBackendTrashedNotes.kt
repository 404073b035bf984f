/*
 * Lists trashed notes through runNotesCall with a TrashedNotesListing built from the given
 * category set and returns the result as a list.
 */
package org.zalsarel.mobile.backend.nextcloud

import unnamed.Account

internal class NextcloudBackendTrashedNotes(
    private val backend: NextcloudBackend,
    private val account: Account,
    private val categories: Set<String>,
) {
    suspend operator fun invoke(): List<Any> {
        try {
            // Only the List type is checked by the cast; failures, a wrong type included, go
            // through toBackendException.
            @Suppress("UNCHECKED_CAST")
            return backend.runNotesCall(
                account,
                TrashedNotesListing(
                    categories,
                ),
            ) as List<Any>
        } catch (error: Throwable) {
            throw error.toBackendException()
        }
    }
}
