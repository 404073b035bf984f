package org.zalsarel.mobile.backend.nextcloud

import unnamed.Account
import unnamed.DeckCardDraft
import unnamed.DeckCardResult
import unnamed.DeckTarget
import unnamed.SwitchLambda

internal class NextcloudBackendCreateDeckCard(
    private val backend: NextcloudBackend,
    private val account: Account,
    private val target: DeckTarget,
    private val card: DeckCardDraft,
) {
    suspend operator fun invoke(): DeckCardResult {
        try {
            // Same SwitchLambda type as UpdateDeckCard, which passes 5; a result other than
            // DeckCardResult fails the cast inside the try and is converted.
            return backend.runDeckCall(
                account,
                SwitchLambda(
                    target,
                    card,
                    4,
                ),
            ) as DeckCardResult
        } catch (error: Throwable) {
            throw error.toBackendException()
        }
    }
}
