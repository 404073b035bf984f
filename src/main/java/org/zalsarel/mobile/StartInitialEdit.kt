/*
 * When the screen opens asking to edit a loaded note, it starts an edit session on the IO
 * dispatcher. It then fills the draft and its pre-edit copy, collapses the cursor at the end of
 * the content and turns editing on.
 */
package org.zalsarel.mobile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Note

internal suspend fun startInitialEdit(
    startEditing: Boolean,
    onInitialEditStarted: () -> Unit,
    note: State<Note?>,
    component: ApplicationComponent,
    localId: String,
    draft: MutableState<String?>,
    contentBeforeEditing: MutableState<String?>,
    selectionStart: MutableState<Int>,
    selectionEnd: MutableState<Int>,
    editing: MutableState<Boolean>
) {
    if (!startEditing || note.value == null) return

    val editableNote = withContext(Dispatchers.IO) { component.beginEditing(localId) }
    // This runs even when beginEditing returns null, so the initial request is used up either way.
    onInitialEditStarted()
    editableNote?.let { draftNote ->
        draft.value = draftNote.content
        contentBeforeEditing.value = draftNote.content
        selectionStart.value = draftNote.content.length
        selectionEnd.value = selectionStart.value
        editing.value = true
    }
}
