/*
 * Renames a note and clears the selection only on success, while the rename state ends in every
 * case; a failure from renameNote still propagates to the caller.
 */
package org.zalsarel.mobile

import androidx.compose.runtime.MutableState

internal suspend fun renameNoteAndReset(
    component: ApplicationComponent,
    id: String,
    title: String,
    updateHeading: Boolean,
    selectedNoteIds: MutableState<List<String>>,
    savingRename: MutableState<Boolean>,
    renamingNoteId: MutableState<String?>,
) {
    try {
        component.renameNote(id, title, updateHeading, null)
        selectedNoteIds.value = emptyList()
    } finally {
        savingRename.value = false
        renamingNoteId.value = null
    }
}
