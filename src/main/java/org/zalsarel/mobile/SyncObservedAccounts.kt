/*
 * Stores the current account ids and decides which account is selected after the account list
 * changes.
 */
package org.zalsarel.mobile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import unnamed.Account

suspend fun syncObservedAccounts(
    accounts: State<List<Account>?>,
    observedAccountIds: MutableState<List<String>>,
    selectedAccountId: MutableState<String?>,
) {
    val loadedAccounts = accounts.value ?: return
    val ids = loadedAccounts.map { account -> account.id }
    val newIds = ids.filterNot { id -> id in observedAccountIds.value }
    observedAccountIds.value = ids

    // Exactly one newly seen account becomes selected. For example, observed [a,b] and loaded
    // [a,b,c] selects c, but a first load of two accounts goes on to the check below.
    if (newIds.size == 1) {
        selectedAccountId.value = newIds.single()
        return
    }

    // If the selected id is null or missing, the first account is selected instead.
    if (loadedAccounts.isNotEmpty() && loadedAccounts.none { a -> a.id == selectedAccountId.value }) {
        selectedAccountId.value = loadedAccounts.first().id
    }
}
