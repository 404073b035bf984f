package org.zalsarel.mobile.backend.nextcloud

import unnamed.Account
import unnamed.BoardStackKey
import unnamed.CardDraft
import unnamed.CardState

internal class NextcloudBackendCreateDeckCard(
    private val backend: NextcloudBackend,
    private val account: Account,
    private val target: BoardStackKey,
    private val card: CardDraft,
) {
    suspend operator fun invoke(): CardState {
        try {
            // A result other than CardState fails the cast inside the try and is converted.
            return backend.runDeckCall(
                account,
                { api: DeckApi -> DeckRequests.createCard(api, target, card) },
            ) as CardState
        } catch (error: Throwable) {
            throw error.toBackendException()
        }
    }
}
