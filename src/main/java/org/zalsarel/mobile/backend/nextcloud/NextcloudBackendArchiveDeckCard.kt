/*
 * Runs ArchiveOrDeleteCardTask for the original card with 0 through runDeckCall and returns
 * nothing; any Throwable is rethrown as converted by toBackendException.
 */
package org.zalsarel.mobile.backend.nextcloud

import unnamed.Account
import unnamed.ArchiveOrDeleteCardTask
import unnamed.CardState

internal class NextcloudBackendArchiveDeckCard(
    private val backend: NextcloudBackend,
    private val account: Account,
    private val original: CardState,
) {
    suspend operator fun invoke() {
        try {
            backend.runDeckCall(
                account,
                ArchiveOrDeleteCardTask(original, 0),
            )
        } catch (error: Throwable) {
            // Every failure leaves as the converted exception.
            throw error.toBackendException()
        }
    }
}
