package org.zalsarel.mobile.backend.nextcloud

import unnamed.Account
import unnamed.ComposeBodyC

internal class NextcloudBackendSupportsDeck(
    private val backend: NextcloudBackend,
    private val account: Account,
) {
    /**
     * A null or non-Boolean result throws inside the try, so a failure never reads as false.
     */
    suspend operator fun invoke(): Boolean {
        try {
            return backend.runNotesCall(
                account,
                ComposeBodyC(0),
            ) as Boolean
        } catch (error: Throwable) {
            throw error.toBackendException()
        }
    }
}
