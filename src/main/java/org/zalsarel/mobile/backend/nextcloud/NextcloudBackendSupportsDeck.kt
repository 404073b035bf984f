/*
 * Runs DeckCapabilityCheck through runNotesCall and returns its result cast to Boolean; a null or
 * non-Boolean result throws inside the try and is converted.
 */
package org.zalsarel.mobile.backend.nextcloud

import unnamed.Account

internal class NextcloudBackendSupportsDeck(
    private val backend: NextcloudBackend,
    private val account: Account,
) {
    suspend operator fun invoke(): Boolean {
        try {
            return backend.runNotesCall(
                account,
                DeckCapabilityCheck(),
            ) as Boolean
        } catch (error: Throwable) {
            throw error.toBackendException()
        }
    }
}
