/*
 * Updates an existing Deck card through runDeckCall, handing the original CardState and the draft
 * to DeckRequests.updateCard, and returns the resulting CardState.
 */
package org.zalsarel.mobile.backend.nextcloud

import unnamed.Account
import unnamed.CardDraft
import unnamed.CardState

internal class NextcloudBackendUpdateDeckCard(
    private val backend: NextcloudBackend,
    private val account: Account,
    private val original: CardState,
    private val draft: CardDraft,
) {
    suspend operator fun invoke(): CardState {
        try {
            // Like CreateDeckCard, but given the existing card instead of a target.
            return backend.runDeckCall(
                account,
                { api: DeckApi -> DeckRequests.updateCard(api, original, draft) },
            ) as CardState
        } catch (error: Throwable) {
            // A non-CardState result fails the cast inside the try and is converted here as well.
            throw error.toBackendException()
        }
    }
}
