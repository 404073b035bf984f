/*
 * Deletes an account and clears the selection if it pointed at that account.
 */
package org.zalsarel.mobile

import unnamed.MutableStateHolder

private suspend fun removeAccount(
    component: ApplicationComponent,
    accountId: String,
    selectedAccountId: MutableStateHolder<String?>,
) {
    component.deleteAccount(accountId)
    if (selectedAccountId.value == accountId) {
        selectedAccountId.value = null
    }
}
