/*
 * Keeps the selected account in step with the account list. It remembers the ids seen on the
 * previous call so that one newly added account can be selected.
 */
package org.zalsarel.mobile

import unnamed.Account
import unnamed.ErrorState
import unnamed.MutableStateHolder

private suspend fun syncAccountSelection(
    accounts: ErrorState<List<Account>>,
    observedAccountIds: MutableStateHolder<List<String>>,
    selectedAccountId: MutableStateHolder<String?>,
) {
    val currentAccounts = accounts.value ?: return
    val currentIds = currentAccounts.map(Account::id)
    val observedIds = observedAccountIds.value
    val newAccountIds = currentIds.filterNot(observedIds::contains)
    observedAccountIds.value = currentIds

    // A single newly added account becomes the selected one
    if (newAccountIds.size == 1) {
        selectedAccountId.value = newAccountIds.single()
        return
    }

    // Otherwise, if the selection is null or no longer in the list, it falls back to the first
    // account. An empty list leaves the selection as it is.
    if (
        currentAccounts.isNotEmpty() &&
        currentAccounts.none { it.id == selectedAccountId.value }
    ) {
        selectedAccountId.value = currentAccounts.first().id
    }
}
