package org.zalsarel.mobile.backend.nextcloud

import unnamed.Account
import unnamed.DeckCardDraft
import unnamed.SwitchLambda
import unnamed.TimestampedItem

internal class NextcloudBackendUpdateDeckCard(
    private val backend: NextcloudBackend,
    private val account: Account,
    private val original: TimestampedItem,
    private val draft: DeckCardDraft,
) {
    suspend operator fun invoke(): TimestampedItem {
        try {
            // Same SwitchLambda type as CreateDeckCard, but given the existing item instead of a
            // target and 5 instead of 4.
            return backend.runDeckCall(
                account,
                SwitchLambda(
                    original,
                    draft,
                    5,
                ),
            ) as TimestampedItem
        } catch (error: Throwable) {
            throw error.toBackendException()
        }
    }
}
