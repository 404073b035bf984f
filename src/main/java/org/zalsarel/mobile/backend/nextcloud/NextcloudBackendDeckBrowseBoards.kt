package org.zalsarel.mobile.backend.nextcloud

import unnamed.Account

internal class NextcloudBackendDeckBrowseBoards(
    private val backend: NextcloudBackend,
    private val account: Account,
) {
    suspend operator fun invoke(): List<Any> {
        try {
            // This differs from DeckBoards only by listing the boards this user may not edit too;
            // elements stay unchecked.
            @Suppress("UNCHECKED_CAST")
            return backend.runDeckCall(
                account,
                { api: DeckApi -> DeckRequests.boards(api, false) },
            ) as List<Any>
        } catch (error: Throwable) {
            throw error.toBackendException()
        }
    }
}
