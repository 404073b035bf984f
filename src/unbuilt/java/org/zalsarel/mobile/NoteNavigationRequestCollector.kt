package org.zalsarel.mobile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch

/**
 * Composable side-effect that consumes navigation requests arriving from the home-screen widget.
 *
 * Once the account list has loaded, the pending request is taken from the component and handled:
 * account requests select the matching account and reset the navigation state, note requests open
 * the note if it exists, and note-account requests open the note resolved for the matching account
 * straight in the editor.
 */
internal class NoteNavigationRequestCollector(
    private val loadedAccounts: List<Account>?,
    private val component: ApplicationComponent,
    private val scope: CoroutineScope,
    private val widgetRequest: MutableStateHolder<NavigationRequest?>,
    private val selectedAccountId: MutableStateHolder<AccountId?>,
    private val browsingBookmarks: MutableStateHolder<Boolean>,
    private val managingAccounts: MutableStateHolder<Boolean>,
    private val noteHistory: MutableStateHolder<List<NoteItem>>,
    private val selectedNoteId: MutableStateHolder<NoteId?>,
    private val selectedHeading: MutableStateHolder<Heading?>,
    private val editOnOpenNoteId: MutableStateHolder<NoteId?>,
    private val findOnOpen: MutableStateHolder<String?>,
    private val navigationRequest: MutableStateHolder<Int>
) {
    /**
     * Returns early without waiting, so the request is handled on a later call once its inputs
     * change.
     */
    suspend fun invoke() {
        // No request pending, or the account list is still loading — wait.
        if (widgetRequest.value == null) return
        // Returning before the request is taken leaves it pending until the accounts have loaded.
        val accounts = loadedAccounts ?: return
        // Take the pending request and clear it atomically so it is handled only once.
        component.widgetRequests.getAndUpdate { null }?.let { consumed ->
            scope.launch {
                // Handling runs in a new coroutine, so the note lookup does not hold up the
                // caller.
                when (consumed) {
                    is AccountRequest -> {
                        // An unknown account id falls back to the first account, and an empty list
                        // selects none.
                        val account = accounts.firstOrNull { it.id == consumed.accountId }
                            ?: accounts.firstOrNull()
                        selectedAccountId.value = account?.id
                        browsingBookmarks.value = false
                        managingAccounts.value = false
                        noteHistory.value = emptyList()
                        selectedNoteId.value = null
                        selectedHeading.value = null
                        editOnOpenNoteId.value = null
                        findOnOpen.value = null
                        // Bumping the counter marks a fresh navigation even when the selection is
                        // unchanged, e.g. 3 becomes 4.
                        navigationRequest.value = navigationRequest.value + 1
                    }
                    is NoteRequest -> {
                        // Look the note up before navigating.
                        val note = component.noteRepository.getNote(consumed.noteId)
                        // The request is already taken, so a note that no longer exists is dropped
                        // and the screen stays as it was.
                        if (note != null) {
                            browsingBookmarks.value = false
                            managingAccounts.value = false
                            noteHistory.value = emptyList()
                            selectedNoteId.value = consumed.noteId
                            selectedHeading.value = null
                            editOnOpenNoteId.value = null
                            findOnOpen.value = null
                            navigationRequest.value = navigationRequest.value + 1
                        }
                    }
                    is NoteAccountRequest -> {
                        // Resolve the matching account, then open the note it yields straight in
                        // the editor.
                        val account = accounts.firstOrNull { it.id == consumed.accountId }
                            ?: accounts.firstOrNull()
                            ?: return@launch
                        val requestFactory = component.requestFactory
                        val request = requestFactory.createRequest(
                            account.id,
                            (requestFactory.parent as RequestFactory).currentValue(),
                            "",
                            ""
                        )
                        val note = component.openAccountNote(request)
                        browsingBookmarks.value = false
                        managingAccounts.value = false
                        noteHistory.value = emptyList()
                        // Unlike a note request, this path does not check for null before opening.
                        selectedNoteId.value = note.id
                        selectedHeading.value = null
                        // Start in the editor.
                        editOnOpenNoteId.value = note.id
                        findOnOpen.value = null
                        navigationRequest.value = navigationRequest.value + 1
                    }
                }
            }
        }
    }
}
