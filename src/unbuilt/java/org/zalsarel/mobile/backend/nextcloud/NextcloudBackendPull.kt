package org.zalsarel.mobile.backend.nextcloud

import unnamed.Account
import unnamed.SyncChanges
import unnamed.SyncCheckpoint

internal class NextcloudBackendPull(
    private val backend: NextcloudBackend,
    private val account: Account,
    private val checkpoint: SyncCheckpoint,
) {
    /**
     * A null from the call is returned unchanged; the checkpoint is handed to LoadForSyncAction as
     * given.
     */
    suspend operator fun invoke(): SyncChanges? {
        try {
            return backend.runNotesCall(
                account,
                LoadForSyncAction(checkpoint),
            ) as SyncChanges?
        } catch (error: Throwable) {
            throw error.toBackendException()
        }
    }
}
