/*
 * Starts edit mode for a note on request: it loads the note in the context from defaultAppShape(),
 * notifies the listener, then sets up the draft, baseline and caret from the loaded content.
 */
package org.zalsarel.mobile

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.withContext
import unnamed.BeforeChangeListener
import unnamed.ErrorState
import unnamed.NoteItem

internal suspend fun NoteDetailInitialEdit(
    startEditing: Boolean,
    onInitialEditStarted: BeforeChangeListener,
    note: ErrorState<NoteItem?>,
    component: ApplicationComponent,
    localId: String,
    draft: MutableState<String>,
    contentBeforeEditing: MutableState<String>,
    selectionStart: MutableState<Int>,
    selectionEnd: MutableState<Int>,
    editing: MutableState<Boolean>,
) {
    // Does nothing unless editing was asked for and the note state already has a value.
    if (startEditing && note.value != null) {
        val editable = withContext(defaultAppShape()) {
            component.loadNote(localId)
        }
        // The callback fires even when the note could not be loaded
        onInitialEditStarted.invoke()
        editable?.let { noteItem ->
            val rawContent = noteItem.content
            draft.value = rawContent
            contentBeforeEditing.value = rawContent
            // The caret goes to the end with an empty selection, so a 12-character note puts both
            // ends at 12.
            selectionStart.value = rawContent.length
            selectionEnd.value = selectionStart.value
            editing.value = true
        }
    }
}
