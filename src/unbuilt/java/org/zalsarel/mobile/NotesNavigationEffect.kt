package org.zalsarel.mobile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch
import unnamed.Account
import unnamed.NavigationRequest
import unnamed.NewNoteRequest
import unnamed.OpenNoteRequest
import unnamed.SelectAccountRequest

/**
 * Reacts to a [NavigationRequest] published in [ApplicationComponent.progress].
 *
 * Once the accounts are loaded, the request is taken from the flow and cleared
 * in one step, so it is handled only once. The Notes tab is then driven from
 * it in [scope]:
 * - a [SelectAccountRequest] selects the requested account, or the first
 *   available one when it is not among [loadedAccounts];
 * - an [OpenNoteRequest] opens the note when the store still knows it;
 * - a [NewNoteRequest] creates a note in the requested (or first) account and
 *   opens it for editing.
 *
 * In every case bookmarks and account management are closed, the note history,
 * heading and find state are reset, and `navigationRequest` is bumped.
 */
@Composable
internal fun NotesNavigationEffect(
    component: ApplicationComponent,
    loadedAccounts: List<Account>?,
    scope: CoroutineScope,
    noteHistory: MutableState<List<String>>,
    selectedNoteId: MutableState<String?>,
    selectedHeading: MutableState<String?>,
    editOnOpenNoteId: MutableState<String?>,
    findOnOpen: MutableState<String?>,
    browsingBookmarks: MutableState<Boolean>,
    managingAccounts: MutableState<Boolean>,
    selectedAccountId: MutableState<String?>,
    navigationRequest: MutableState<Int>,
) {
    val widgetRequest by component.progress.collectAsState()
    LaunchedEffect(widgetRequest, loadedAccounts) {
        // Clearing the request below sets the flow back to null and restarts this effect, so that
        // run ends here.
        if (widgetRequest == null) return@LaunchedEffect
        // Until accounts load, the request stays in the flow; the effect reruns when
        // loadedAccounts changes and handles it then.
        val availableAccounts = loadedAccounts ?: return@LaunchedEffect
        // Take the pending request and clear it atomically so it runs only once.
        val request = component.progress.getAndUpdate { null } ?: return@LaunchedEffect
        // Runs in the outer scope because clearing the request restarts this effect, which would
        // cancel a suspending fetch started here.
        scope.launch {
            when (request) {
                is SelectAccountRequest -> {
                    // Null when the requested id is unknown and no account is loaded.
                    selectedAccountId.value = request.accountId
                        .takeIf { id -> availableAccounts.any { it.id == id } }
                        ?: availableAccounts.firstOrNull()?.id
                    browsingBookmarks.value = false
                    managingAccounts.value = false
                    noteHistory.value = emptyList()
                    selectedNoteId.value = null
                    selectedHeading.value = null
                    editOnOpenNoteId.value = null
                    findOnOpen.value = null
                    // The increment signals a new navigation even when the selected values are
                    // unchanged.
                    navigationRequest.value++
                }
                is OpenNoteRequest -> {
                    // An unknown note is dropped with no state change; the request was already
                    // cleared, so it is not retried.
                    if (component.widgetStore.accountIdFor(request.noteId) != null) {
                        browsingBookmarks.value = false
                        managingAccounts.value = false
                        noteHistory.value = emptyList()
                        selectedNoteId.value = request.noteId
                        selectedHeading.value = null
                        editOnOpenNoteId.value = null
                        findOnOpen.value = null
                        navigationRequest.value++
                    }
                }
                is NewNoteRequest -> {
                    // With no loaded account no note is created and the tab stays as it was.
                    val accountId = request.accountId
                        .takeIf { id -> availableAccounts.any { it.id == id } }
                        ?: availableAccounts.firstOrNull()?.id
                        ?: return@launch
                    // The tab state below changes only after this returns; if it throws, nothing
                    // is reset.
                    val data = component.fetchWidgetData(
                        component.fileStore.buildWidgetRequest(
                            accountId,
                            component.fileStore.source.password,
                            "",
                            "",
                        )
                    )
                    browsingBookmarks.value = false
                    managingAccounts.value = false
                    noteHistory.value = emptyList()
                    selectedNoteId.value = data.noteId
                    selectedHeading.value = null
                    // The same id in both fields opens the new note for editing.
                    editOnOpenNoteId.value = data.noteId
                    findOnOpen.value = null
                    navigationRequest.value++
                }
            }
        }
    }
}
