package org.zalsarel.mobile

import androidx.compose.runtime.MutableState
import unnamed.ConflictSelection

/**
 * Takes [share] if it is still the component's pending selection and navigates to its note in its account,
 * resetting the per-note UI state. Re-opening the note already on screen bumps the detail generation.
 */
internal suspend fun shareSelectionCoroutine(
    component: ApplicationComponent,
    share: ConflictSelection,
    selectedAccountId: MutableState<String?>,
    browsingBookmarks: MutableState<Boolean>,
    managingAccounts: MutableState<Boolean>,
    noteHistory: MutableState<List<String>>,
    selectedNoteId: MutableState<String?>,
    detailGeneration: MutableState<Int>,
    selectedHeading: MutableState<HeadingTarget?>,
    editOnOpenNoteId: MutableState<String?>,
    findOnOpen: MutableState<String?>,
    navigationRequest: MutableState<Int>
) {
    // Proceeds only if the pending selection is still this share, so a replaced or already-taken
    // selection is ignored.
    if (!component.pendingSelection.compareAndSet(share, null)) return
    selectedAccountId.value = share.target.accountId
    // Leave bookmark browsing and account management before navigating.
    browsingBookmarks.value = false
    managingAccounts.value = false
    noteHistory.value = emptyList()
    // Re-opening the note already shown needs a new detail generation.
    if (selectedNoteId.value == share.target.noteId) detailGeneration.value++
    selectedNoteId.value = share.target.noteId
    selectedHeading.value = null
    // Unlike opening by name, a selected share never opens in edit mode.
    editOnOpenNoteId.value = null
    findOnOpen.value = null
    // Bumped last, after all per-note state is reset for the new target.
    navigationRequest.value++
}
