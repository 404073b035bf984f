/*
 * Keeps accountList in step with the active account rows from accountRepository. Each row's
 * account id flow becomes either a placeholder entry (no id) or entries mapped from
 * AccountSyncState. combine then joins all rows into one list, and repeated equal lists are
 * filtered out. After the first list, each new one clears accountList and refills it row by row.
 */
package org.zalsarel.mobile

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

@OptIn(ExperimentalCoroutinesApi::class)
private suspend fun ApplicationComponent.collectAccountList() {
    val activeAccountIds = accountRepository.activeAccountIds()
    // flatMapLatest drops the old combined flow whenever the row list changes. An empty row list
    // needs flowOf, because combine over no flows would emit nothing.
    activeAccountIds.flatMapLatest { rows ->
        if (rows.isEmpty()) flowOf(emptyList<AggregateAccountEntry>()) else combine(rows.map { projection ->
            projection.accountId.flatMapLatest { accountId ->
                when (val id = accountId.value) {
                    // A row without an id gets a blank accountId and AccountAction.NONE, so it
                    // never reaches AccountSyncState.
                    null -> flowOf(
                        AggregateAccountEntry(
                            accountId = "",
                            section = projection.section,
                            account = AccountItem(
                                title = projection.title,
                                subtitle = projection.subtitle,
                                selected = false,
                                accountAction = AccountAction.NONE,
                            ),
                        ),
                    )
                    else -> AccountSyncState(context, database, id)
                        .map { accountSyncState ->
                            AggregateAccountEntry(
                                accountId = id,
                                section = projection.section,
                                account = AccountItem(
                                    title = projection.title,
                                    subtitle = projection.subtitle,
                                    selected = false,
                                    accountAction = accountAction(accountSyncState),
                                ),
                            )
                        }
                }
            }
        }) { it.toList() }
    }
        .distinctUntilChanged()
        // The first emission is skipped; only later changes are applied.
        .drop(1)
        .collect { items ->
            val accountIds = items.map { it.accountId }
            // Skips the whole update if any id is non-empty and any id repeats. Blank ids count
            // too, so ["a", "", ""] is skipped while ["", ""] passes.
            if (accountIds.any { it.isNotEmpty() } && accountIds.toSet().size != accountIds.size) {
                return@collect
            }
            // Clearing first rebuilds the entire list each time rather than patching individual
            // rows.
            accountList.edit {
                clear()
                items.forEach { boundAccount ->
                    if (boundAccount.section != null) {
                        add(RowItem(text = boundAccount.section))
                    }
                    add(boundAccount.account)
                }
            }
        }
}
