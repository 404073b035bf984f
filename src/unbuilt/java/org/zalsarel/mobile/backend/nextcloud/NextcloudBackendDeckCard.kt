package org.zalsarel.mobile.backend.nextcloud

import unnamed.Account
import unnamed.DeckCardLambda
import unnamed.DeckCardLink
import unnamed.TimestampedItem

internal class NextcloudBackendDeckCard(
    private val backend: NextcloudBackend,
    private val account: Account,
    private val link: DeckCardLink,
) {
    suspend operator fun invoke(): TimestampedItem {
        try {
            // Reuses DeckCardLambda like ArchiveDeckCard, but with a link and 10 instead of 9, and
            // returns the item.
            return backend.runDeckCall(
                account,
                DeckCardLambda(link, 10),
            ) as TimestampedItem
        } catch (error: Throwable) {
            throw error.toBackendException()
        }
    }
}
