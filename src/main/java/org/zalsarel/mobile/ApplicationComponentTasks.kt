package org.zalsarel.mobile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import unnamed.Account
import unnamed.Note
import unnamed.SyncIdle
import unnamed.SyncInProgress

// The component's start coroutines and the hooks it hands the sync coordinator.

/** Start: moves old settings into their per-account keys and queues a sync of every account. */
fun ApplicationComponent2(component: ApplicationComponent): suspend CoroutineScope.() -> Unit =
    { AccountSettingsMigration(component).migrate() }

/** Start: the app-wide sync state follows the accounts' states. */
fun ApplicationComponent3(component: ApplicationComponent): suspend CoroutineScope.() -> Unit =
    { SyncStateObserver(component).observe() }

/** Start: each account, as it appears, is checked once for the Deck API. */
fun ApplicationComponent4(component: ApplicationComponent): suspend CoroutineScope.() -> Unit = {
    component.accountRepository.observeAccounts().collect { accounts ->
        accounts.forEach { component.refreshDeckAvailability(it.id) }
    }
}

/** After a note is pushed: its shared files that are uploaded and linked are dropped. */
fun SyncCallback2(component: ApplicationComponent): suspend (Note) -> Unit =
    { note -> component.pruneUploadedCache(note) }

/** Before a note is pushed: its pending capture is uploaded, so the note's link resolves. */
fun SyncCallback3(component: ApplicationComponent): suspend (Account, Note) -> Unit =
    { account, note -> component.uploadPendingCapture(account, note) }

/** After the notes of an account are pushed: the tag database is synchronized. */
fun SyncCallback4(component: ApplicationComponent): suspend (Account) -> Unit =
    { account -> component.cacheStore?.sync(account) }

/** Shows the app as synchronizing while any account is, without replacing another status. */
class SyncStateCollector(private val component: ApplicationComponent) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val syncing = component.collectionsFlow.value.values.any { it == SyncInProgress }
        val current = component.accountState.value
        if (syncing && current == SyncIdle) {
            component.accountState.value = SyncInProgress
        } else if (!syncing && current == SyncInProgress) {
            component.accountState.value = SyncIdle
        }
    }
}
