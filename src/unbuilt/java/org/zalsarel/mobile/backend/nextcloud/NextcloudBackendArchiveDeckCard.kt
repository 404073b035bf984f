package org.zalsarel.mobile.backend.nextcloud

import unnamed.Account
import unnamed.DeckCardLambda
import unnamed.TimestampedItem

internal class NextcloudBackendArchiveDeckCard(
    private val backend: NextcloudBackend,
    private val account: Account,
    private val original: TimestampedItem,
) {
    /**
     * The result of the Deck call is discarded, so callers learn only of failure, always converted
     * by toBackendException.
     */
    suspend operator fun invoke() {
        try {
            backend.runDeckCall(
                account,
                DeckCardLambda(original, 9),
            )
        } catch (error: Throwable) {
            throw error.toBackendException()
        }
    }
}
