package org.zalsarel.mobile.backend.nextcloud

import unnamed.Account
import unnamed.DispatchFunction

internal class NextcloudBackendDeckBrowseBoards(
    private val backend: NextcloudBackend,
    private val account: Account,
) {
    suspend operator fun invoke(): List<Any> {
        try {
            // This differs from DeckBoards only by the DispatchFunction argument, 28 instead of
            // 27; elements stay unchecked.
            @Suppress("UNCHECKED_CAST")
            return backend.runDeckCall(
                account,
                DispatchFunction(28),
            ) as List<Any>
        } catch (error: Throwable) {
            throw error.toBackendException()
        }
    }
}
