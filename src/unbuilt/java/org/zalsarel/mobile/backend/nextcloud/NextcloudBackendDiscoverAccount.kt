package org.zalsarel.mobile.backend.nextcloud

import unnamed.Account
import unnamed.SwitchingLambda

internal class NextcloudBackendDiscoverAccount(
    private val backend: NextcloudBackend,
    private val account: Account,
) {
    /**
     * account goes both to runNotesCall and into SwitchingLambda; the result is cast back to
     * Account.
     */
    suspend operator fun invoke(): Account {
        try {
            return backend.runNotesCall(
                account,
                SwitchingLambda(account, 10),
            ) as Account
        } catch (error: Throwable) {
            throw error.toBackendException()
        }
    }
}
