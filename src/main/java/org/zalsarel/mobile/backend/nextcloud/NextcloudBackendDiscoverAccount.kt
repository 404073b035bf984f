package org.zalsarel.mobile.backend.nextcloud

import unnamed.Account

internal class NextcloudBackendDiscoverAccount(
    private val backend: NextcloudBackend,
    private val account: Account,
) {
    /**
     * account goes both to runNotesCall and into AccountDiscovery; the result is cast back to
     * Account.
     */
    suspend operator fun invoke(): Account {
        try {
            return backend.runNotesCall(
                account,
                AccountDiscovery(account),
            ) as Account
        } catch (error: Throwable) {
            throw error.toBackendException()
        }
    }
}
