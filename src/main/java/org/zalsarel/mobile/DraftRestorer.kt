/*
 * Saves restored text to the note, then syncs the draft and leaves editing.
 */
package org.zalsarel.mobile

import androidx.compose.runtime.MutableState

internal suspend fun restoreDraft(
    component: ApplicationComponent,
    localId: String,
    restored: String,
    leaveEditMode: () -> Unit,
    draft: MutableState<String>,
) {
    // If this throws, the draft and edit mode stay unchanged.
    component.replaceNoteContent(localId, restored)
    draft.value = restored
    leaveEditMode()
}
