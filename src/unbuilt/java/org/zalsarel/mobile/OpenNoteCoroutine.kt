package org.zalsarel.mobile

import androidx.compose.runtime.MutableState

/**
 * Opens the note [name] in [category], or a new note in the default folder when [name] is null,
 * and marks the opened note to be edited on open.
 */
internal suspend fun openNoteCoroutine(
    name: String?,
    component: ApplicationComponent,
    accountId: String,
    category: String,
    noteHistory: MutableState<List<String>>,
    selectedNoteId: MutableState<String?>,
    selectedHeading: MutableState<HeadingTarget?>,
    editOnOpenNoteId: MutableState<String?>,
    findOnOpen: MutableState<String?>,
    navigationRequest: MutableState<Int>
) {
    // A null name never looks a note up: it creates an empty note in the default folder under the
    // given category.
    val target = if (name != null) {
        component.resolveNote(component.fileStore.noteByName(accountId, name, category))
    } else {
        component.resolveNote(
            component.fileStore.createNote(
                accountId,
                component.fileStore.config.defaultFolder(),
                "",
                category
            )
        )
    }
    noteHistory.value = emptyList()
    selectedNoteId.value = target.noteId
    selectedHeading.value = null
    editOnOpenNoteId.value = target.noteId
    findOnOpen.value = null
    // The counter always changes, so navigation is signalled even when the note id is the same as
    // before.
    navigationRequest.value++
}
