package org.zalsarel.mobile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch
import unnamed.SharedText

/**
 * When a share is queued, an account is active and account management is closed, takes the queued share
 * from the component and opens it in [scope] through [shareNoteCoroutine].
 */
internal suspend fun openSharedNoteLauncher(
    activeAccountId: String?,
    component: ApplicationComponent,
    scope: CoroutineScope,
    pendingShare: State<SharedText?>,
    managingAccounts: MutableState<Boolean>,
    browsingBookmarks: MutableState<Boolean>,
    noteHistory: MutableState<List<String>>,
    selectedNoteId: MutableState<String?>,
    selectedHeading: MutableState<HeadingTarget?>,
    findOnOpen: MutableState<String?>,
    navigationRequest: MutableState<Int>
) {
    // Returns early without touching the component's queue; a share is only taken when an account
    // is active and management is closed.
    pendingShare.value ?: return
    // Without an active account the share stays queued for a later call.
    val accountId = activeAccountId ?: return
    // Leave the share queued while accounts are being managed.
    if (managingAccounts.value) return
    // Take the queued share so that it is opened only once.
    val shared = component.pendingShare.getAndUpdate { null } ?: return
    // The share has already left the queue, so nothing here puts it back if the launched work
    // fails; accountId is the one active when it was taken.
    scope.launch {
        shareNoteCoroutine(
            component = component,
            accountId = accountId,
            shared = shared,
            browsingBookmarks = browsingBookmarks,
            noteHistory = noteHistory,
            selectedNoteId = selectedNoteId,
            selectedHeading = selectedHeading,
            findOnOpen = findOnOpen,
            navigationRequest = navigationRequest
        )
    }
}
