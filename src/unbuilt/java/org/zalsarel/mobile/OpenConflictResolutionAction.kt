/*
 * Opens the conflict resolution dialog for a note, first ending edit mode if it is on. While
 * editing, the draft is saved with saveMergedNote. Only when that returns true, or there is no
 * draft, is the editor's pending change flushed and the dialog shown with a cleared error and
 * snapshot. A false save leaves editing on and the dialog hidden.
 */
package org.zalsarel.mobile

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import org.zalsarel.mobile.markdown.MarkdownEditText

internal suspend fun openConflictResolution(
    component: ApplicationComponent,
    localId: String,
    editing: MutableState<Boolean>,
    draft: MutableState<String?>,
    editor: MutableState<MarkdownEditText?>,
    conflictResolutionError: MutableState<String?>,
    conflictSnapshot: MutableState<ConflictSnapshot?>,
    showConflictResolution: MutableState<Boolean>,
) {
    if (editing.value) {
        val localText = draft.value
        // Without a draft there is nothing to save, so the editor is closed right away.
        if (localText == null || component.saveMergedNote(localId, localText)) {
            val currentEditor = editor.value
            if (currentEditor != null) {
                val flush = { currentEditor.flushPendingChange() }
                val handler: Handler = currentEditor.editorHandler
                // Off the editor's looper the flush is posted, so it may run after the dialog
                // state below is already set.
                if (Looper.myLooper() == handler.looper) {
                    flush()
                } else {
                    handler.post { flush() }
                }
            }
            editing.value = false
            conflictResolutionError.value = null
            conflictSnapshot.value = null
            showConflictResolution.value = true
        }
    } else {
        conflictResolutionError.value = null
        conflictSnapshot.value = null
        showConflictResolution.value = true
    }
}
