/*
 * Fetches boards through runDeckCall, passing true to DeckRequests.boards, and returns them as a
 * list; any failure is rethrown via toBackendException.
 */
package org.zalsarel.mobile.backend.nextcloud

import unnamed.Account

internal class NextcloudBackendDeckBoards(
    private val backend: NextcloudBackend,
    private val account: Account,
) {
    suspend operator fun invoke(): List<Any> {
        try {
            // The cast checks only that the result is a List, not its elements.
            @Suppress("UNCHECKED_CAST")
            return backend.runDeckCall(
                account,
                { api: DeckApi -> DeckRequests.boards(api, true) },
            ) as List<Any>
        } catch (error: Throwable) {
            throw error.toBackendException()
        }
    }
}
