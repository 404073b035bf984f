/*
 * Deletes an account's local data, then clears the selected account if the removed account was the
 * selected one.
 */
package org.zalsarel.mobile

import androidx.compose.runtime.MutableState

suspend fun clearRemovedAccount(
    component: ApplicationComponent,
    accountId: String,
    selectedAccountId: MutableState<String?>,
) {
    component.removeLocalData(accountId)
    if (selectedAccountId.value == accountId) {
        selectedAccountId.value = null
    }
}
