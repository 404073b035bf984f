/*
 * Creates an empty note in the given folder for the active account, then resets navigation state
 * so that the note opens as the new selection and is flagged for editing.
 */
package org.zalsarel.mobile

import unnamed.CoroutineErrors
import unnamed.MutableStateHolder
import unnamed.NoteItem
import unnamed.NoteNameSanitizer

private suspend fun createNoteAndOpen(
    name: String?,
    component: ApplicationComponent,
    activeAccountId: String,
    category: String,
    noteHistory: MutableStateHolder<List<NavigationEntry>>,
    selectedNoteId: MutableStateHolder<String?>,
    selectedHeading: MutableStateHolder<String?>,
    editOnOpenNoteId: MutableStateHolder<String?>,
    findOnOpen: MutableStateHolder<String?>,
    navigationRequest: MutableStateHolder<Int>,
) {
    val requests = component.noteRequests
    // A null name uses the provider's default name. A given name is sanitized first.
    val note: NoteItem = if (name == null) {
        component.createNote(
            requests.createRequest(
                accountId = activeAccountId,
                name = requests.nameProvider.defaultName(),
                folder = category,
                text = "",
            ),
        )
    } else {
        val trimmed = NoteNameSanitizer.sanitize(name)
        // If sanitizing leaves nothing, CoroutineErrors.fail runs before any note is created, and
        // the return leaves all navigation state untouched.
        if (trimmed.isEmpty()) {
            CoroutineErrors.fail("Name must contain a usable note name")
            return
        }
        component.createNote(
            requests.createRequest(
                accountId = activeAccountId,
                name = trimmed,
                folder = category,
                text = "",
            ),
        )
    }

    // Clearing the history makes the new note the root of navigation.
    noteHistory.value = emptyList()
    selectedNoteId.value = note.id
    selectedHeading.value = null
    editOnOpenNoteId.value = note.id
    findOnOpen.value = null
    // Bumping the counter is what signals a new navigation request, and it happens only after the
    // target fields are set.
    navigationRequest.value++
}
