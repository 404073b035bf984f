/*
 * Shows the conflict-resolution view for a note, closing the editor first when it is open. Either
 * path clears the old error and snapshot so the view starts empty.
 */
package org.zalsarel.mobile

import android.os.Looper
import androidx.compose.runtime.MutableState
import org.zalsarel.mobile.markdown.MarkdownEditText
import unnamed.NoteConflictInfo

suspend fun openConflictResolution(
    component: ApplicationComponent,
    localId: String,
    editing: MutableState<Boolean>,
    draft: String?,
    editorReference: MarkdownEditText?,
    conflictResolutionError: MutableState<String?>,
    conflictSnapshot: MutableState<NoteConflictInfo?>,
    showConflictResolution: MutableState<Boolean>,
) {
    // Outside edit mode nothing needs saving, so the view opens directly.
    if (!editing.value) {
        conflictResolutionError.value = null
        conflictSnapshot.value = null
        showConflictResolution.value = true
        return
    }
    // A null draft skips saving; a failed save returns with edit mode still on.
    if (draft != null && !component.saveDraft(localId, draft)) return
    if (editorReference != null) {
        val commit = { editorReference.commitKeyboardComposition() }
        // Run directly when already on the editor's looper, otherwise post to its handler
        val editorHandler = editorReference.handler
        if (Looper.myLooper() == editorHandler.looper) commit() else editorHandler.post { commit() }
    }
    editing.value = false
    conflictResolutionError.value = null
    conflictSnapshot.value = null
    showConflictResolution.value = true
}
