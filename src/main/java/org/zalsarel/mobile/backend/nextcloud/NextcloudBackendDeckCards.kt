/*
 * Lists the cards of one board stack through runDeckCall using DeckStackCards, with target and
 * includeArchived passed through unchanged, and rethrows failures via toBackendException.
 */
package org.zalsarel.mobile.backend.nextcloud

import unnamed.Account
import unnamed.BoardStackKey

internal class NextcloudBackendDeckCards(
    private val backend: NextcloudBackend,
    private val account: Account,
    private val target: BoardStackKey,
    private val includeArchived: Boolean,
) {
    suspend operator fun invoke(): List<Any> {
        try {
            // Only the List type is checked; a non-list result throws inside the try and is
            // converted like any other error.
            @Suppress("UNCHECKED_CAST")
            return backend.runDeckCall(
                account,
                DeckStackCards(
                    target,
                    includeArchived,
                ),
            ) as List<Any>
        } catch (error: Throwable) {
            throw error.toBackendException()
        }
    }
}
