package org.zalsarel.mobile.backend.nextcloud

import unnamed.Account
import unnamed.SwitchingLambda
import unnamed.TagModel

internal class NextcloudBackendRestoreTrashedNote(
    private val backend: NextcloudBackend,
    private val account: Account,
    private val note: TagModel,
) {
    /**
     * Same SwitchingLambda type as DiscoverAccount and TrashedNotes, told apart by 11; the result
     * is discarded.
     */
    suspend operator fun invoke() {
        try {
            backend.runNotesCall(
                account,
                SwitchingLambda(note, 11),
            )
        } catch (error: Throwable) {
            throw error.toBackendException()
        }
    }
}
