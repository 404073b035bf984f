/*
 * Fetches one Deck card by its CardKey through runDeckCall with DeckRequests.fetchCard and returns
 * it as CardState.
 */
package org.zalsarel.mobile.backend.nextcloud

import unnamed.Account
import unnamed.CardKey
import unnamed.CardState

internal class NextcloudBackendDeckCard(
    private val backend: NextcloudBackend,
    private val account: Account,
    private val link: CardKey,
) {
    suspend operator fun invoke(): CardState {
        try {
            // Looks the card up by its link and returns it.
            return backend.runDeckCall(
                account,
                { api: DeckApi -> DeckRequests.fetchCard(api, link) },
            ) as CardState
        } catch (error: Throwable) {
            // A result that is not a CardState fails the cast inside the try, so it is converted
            // here too.
            throw error.toBackendException()
        }
    }
}
