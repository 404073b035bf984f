package org.zalsarel.mobile

import androidx.compose.runtime.MutableState
import unnamed.SharedText
import unnamed.normalizeFolder

/**
 * Creates a note from an incoming share in [accountId], in the share's folder or, if it has none,
 * in the default folder, with the trimmed share text as its content, and navigates to it.
 */
internal suspend fun shareNoteCoroutine(
    component: ApplicationComponent,
    accountId: String,
    shared: SharedText,
    browsingBookmarks: MutableState<Boolean>,
    noteHistory: MutableState<List<String>>,
    selectedNoteId: MutableState<String?>,
    selectedHeading: MutableState<HeadingTarget?>,
    findOnOpen: MutableState<String?>,
    navigationRequest: MutableState<Int>
) {
    // A folder that normalizes to an empty string counts as missing and falls back to the default;
    // the category is always empty.
    val target = component.resolveNote(
        component.fileStore.createNote(
            accountId,
            shared.folder?.let { normalizeFolder(it) }?.takeIf { it.isNotEmpty() }
                ?: component.fileStore.config.defaultFolder(),
            shared.text.trim(),
            ""
        )
    )
    // Leave bookmark browsing and drop the note history before navigating.
    browsingBookmarks.value = false
    noteHistory.value = emptyList()
    selectedNoteId.value = target.noteId
    selectedHeading.value = null
    findOnOpen.value = null
    // Bumped only after the note exists and the state is reset, so navigation finds the new note
    // id.
    navigationRequest.value++
}
