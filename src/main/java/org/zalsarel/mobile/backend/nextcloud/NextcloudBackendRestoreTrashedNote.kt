/*
 * Runs TrashedNoteRestore for the given trashed note through runNotesCall and returns nothing.
 */
package org.zalsarel.mobile.backend.nextcloud

import unnamed.Account
import unnamed.TrashedNote

internal class NextcloudBackendRestoreTrashedNote(
    private val backend: NextcloudBackend,
    private val account: Account,
    private val note: TrashedNote,
) {
    /**
     * The result of TrashedNoteRestore is discarded.
     */
    suspend operator fun invoke() {
        try {
            backend.runNotesCall(
                account,
                TrashedNoteRestore(note),
            )
        } catch (error: Throwable) {
            // Failures from the call surface only in the form toBackendException gives them.
            throw error.toBackendException()
        }
    }
}
