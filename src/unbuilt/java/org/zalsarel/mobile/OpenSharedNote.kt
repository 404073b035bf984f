/*
 * Turns shared text into a new note with no folder for the active account, and opens it outside
 * bookmark browsing.
 */
package org.zalsarel.mobile

import unnamed.MutableStateHolder
import unnamed.SharedText
import unnamed.NoteNameSanitizer

internal suspend fun openSharedNote(
    component: ApplicationComponent,
    activeAccountId: String,
    shared: SharedText,
    browsingBookmarks: MutableStateHolder<Boolean>,
    noteHistory: MutableStateHolder<List<NavigationEntry>>,
    selectedNoteId: MutableStateHolder<String?>,
    selectedHeading: MutableStateHolder<String?>,
    findOnOpen: MutableStateHolder<String?>,
    navigationRequest: MutableStateHolder<Int>,
) {
    val requests = component.noteRequests
    // The sanitized subject names the note. A missing subject, or one that sanitizes to empty,
    // falls back to the default name.
    val name = shared.subject
        ?.let(NoteNameSanitizer::sanitize)
        ?.takeIf(String::isNotEmpty)
        ?: requests.nameProvider.defaultName()
    val note = component.createNote(
        requests.createRequest(
            accountId = activeAccountId,
            name = name,
            text = shared.text.trim().toString(),
            folder = "",
        ),
    )

    // Unlike createNoteAndOpen, editOnOpenNoteId is not set here, so the note opens without the
    // edit flag.
    browsingBookmarks.value = false
    noteHistory.value = emptyList()
    selectedNoteId.value = note.id
    selectedHeading.value = null
    findOnOpen.value = null
    navigationRequest.value++
}
