/*
 * Saves a rename through the component. On success with a known source, it brings the open editor
 * and the draft in line with the new content. The finally block always clears both rename flags
 * and refocuses the editor if editing is still on.
 */
package org.zalsarel.mobile

import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.MutableState
import org.zalsarel.mobile.markdown.MarkdownEditText
import unnamed.MarkdownEditorUtils
import unnamed.NoteHeadings

internal suspend fun NoteDetailRenameSave(
    component: ApplicationComponent,
    localId: String,
    title: String,
    replaceHeading: Boolean,
    source: String?,
    editor: MutableState<MarkdownEditText?>,
    draft: MutableState<String>,
    savingRename: MutableState<Boolean>,
    renaming: MutableState<Boolean>,
    editing: MutableState<Boolean>,
) {
    try {
        val saved = component.saveRename(localId, title, replaceHeading, source)
        if (saved && source != null) {
            // With replaceHeading set, the heading in the source is rewritten to the new title;
            // otherwise the source is kept unchanged.
            val updatedContent = if (replaceHeading) {
                NoteHeadings.replaceHeading(source, title)
            } else {
                source
            }
            editor.value?.let { view ->
                val editable = view.text
                // Skipped when the editor already shows the updated text, so no needless edit or
                // input restart happens.
                if (editable != null && editable.toString() != updatedContent) {
                    view.editBoundaryListener?.invoke()
                    // The boundary listener runs before the text is swapped, and the input method
                    // restarts after it.
                    MarkdownEditorUtils.replaceContent(editable, editable.toString(), updatedContent)
                    (view.inputMethodManager as InputMethodManager?)?.restartInput(view)
                }
            }
            draft.value = updatedContent
        }
    } finally {
        // Rename flags are cleared whether or not the save succeeded
        savingRename.value = false
        renaming.value = false
        if (editing.value) {
            editor.value?.refocus()
        }
    }
}
