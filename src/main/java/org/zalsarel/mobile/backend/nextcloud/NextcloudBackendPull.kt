package org.zalsarel.mobile.backend.nextcloud

import unnamed.Account
import unnamed.PullRequest
import unnamed.PullResult

internal class NextcloudBackendPull(
    private val backend: NextcloudBackend,
    private val account: Account,
    private val checkpoint: PullRequest,
) {
    /**
     * A null from the call is returned unchanged; the checkpoint is handed to ConditionalNotesFetch
     * as given.
     */
    suspend operator fun invoke(): PullResult? {
        try {
            return backend.runNotesCall(
                account,
                ConditionalNotesFetch(checkpoint),
            ) as PullResult?
        } catch (error: Throwable) {
            throw error.toBackendException()
        }
    }
}
