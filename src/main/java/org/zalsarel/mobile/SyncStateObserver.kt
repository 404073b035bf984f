/*
 * Sends a Unit signal to a SyncStateCollector whenever the account list or the collections state
 * changes, starting over for each new account list.
 */
package org.zalsarel.mobile

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class SyncStateObserver(private val component: ApplicationComponent) {
    suspend fun observe() {
        // An empty list still emits once, because combining no flows would emit nothing.
        component.accountRepository.observeAccounts()
            .flatMapLatest { accounts ->
                if (accounts.isEmpty()) flowOf(Unit)
                else combine(accounts.map { component.collectionsFlow.map { states -> states[it.id] } }) { Unit }
            }
            .collect(SyncStateCollector(component))
    }
}
