/*
 * Runs an account import as a suspend function over a coroutine scope, reporting failures through
 * the component instead of throwing.
 */
package org.zalsarel.mobile

import com.nextcloud.android.sso.model.SingleSignOnAccount

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope

class AccountImportAction(
    private val component: ApplicationComponent,
    private val ssoAccount: SingleSignOnAccount,
    private val expectedAccountId: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // CancellationException must be caught before Exception, which it extends: status is
        // cleared and it is rethrown so cancellation still propagates.
        try { component.importAccount(ssoAccount, expectedAccountId) }
        catch (e: CancellationException) { component.clearStatus(); throw e }
            catch (e: Exception) { component.emitError(e) }
    }
}
