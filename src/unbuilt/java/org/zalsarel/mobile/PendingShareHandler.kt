/*
 * Takes a pending share at most once and opens it as a new note in a launched coroutine.
 * pendingShareState only gates the attempt; the share itself is taken from component.pendingShare,
 * and that value is cleared so a later call finds null.
 */
package org.zalsarel.mobile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ErrorState
import unnamed.MutableStateHolder
import unnamed.SharedText

private suspend fun handlePendingShare(
    scope: CoroutineScope,
    component: ApplicationComponent,
    activeAccountId: String?,
    pendingShareState: ErrorState<SharedText?>,
    managingAccounts: MutableStateHolder<Boolean>,
    browsingBookmarks: MutableStateHolder<Boolean>,
    noteHistory: MutableStateHolder<List<NavigationEntry>>,
    selectedNoteId: MutableStateHolder<String?>,
    selectedHeading: MutableStateHolder<String?>,
    findOnOpen: MutableStateHolder<String?>,
    navigationRequest: MutableStateHolder<Int>,
) {
    pendingShareState.value ?: return
    // With no active account, or while accounts are being managed, the share stays pending for a
    // later call.
    if (activeAccountId == null || managingAccounts.value) return
    val pendingShare = component.pendingShare

    // Atomically take the pending share and clear it
    val consumed = run {
        var current: SharedText?
        do {
            current = pendingShare.value
        } while (!pendingShare.compareAndSet(current, null))
        current
    }
    if (consumed == null) return
    // This returns without waiting for the note to be created.
    scope.launch {
        openSharedNote(
            component = component,
            activeAccountId = (activeAccountId),
            shared = consumed,
            browsingBookmarks = browsingBookmarks,
            noteHistory = noteHistory,
            selectedNoteId = selectedNoteId,
            selectedHeading = selectedHeading,
            findOnOpen = findOnOpen,
            navigationRequest = navigationRequest,
        )
    }
}
