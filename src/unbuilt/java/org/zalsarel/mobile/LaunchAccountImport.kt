/*
 * Runs importAccount for the given SSO account and expected id. On cancellation,
 * accountImportState is reset to AccountImportIdle and the cancellation is rethrown. Any other
 * Exception goes to handleAccountImportError.
 */
package org.zalsarel.mobile

import com.nextcloud.android.sso.model.SingleSignOnAccount
import java.util.concurrent.CancellationException
import unnamed.AccountImportIdle

private suspend fun ApplicationComponent.launchAccountImport(
    ssoAccount: SingleSignOnAccount,
    expectedAccountId: String,
) {
    try {
        importAccount(ssoAccount, expectedAccountId)
    } catch (cancellation: CancellationException) {
        accountImportState.value = AccountImportIdle
        throw cancellation
    } catch (error: Exception) {
        handleAccountImportError(error)
    }
}
