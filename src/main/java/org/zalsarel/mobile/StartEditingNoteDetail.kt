/*
 * Puts a note into edit mode: it fetches the note, fills the draft and the pre-edit copy with its
 * content, and places a collapsed cursor near the rendered text that was scrolled into view.
 */
package org.zalsarel.mobile

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import unnamed.MarkdownTextView

suspend fun loadNoteForEditing(
    component: ApplicationComponent,
    localId: String,
    scrollState: ScrollState,
    draft: MutableState<String>,
    contentBeforeEditing: MutableState<String>,
    renderedView: MutableState<MarkdownTextView?>,
    selectionStart: MutableState<Int>,
    selectionEnd: MutableState<Int>,
    editing: MutableState<Boolean>
) {
    // If beginEditing yields null, returns without changing any state.
    val note = component.beginEditing(localId) ?: return
    draft.value = note.content
    contentBeforeEditing.value = note.content
    val view = renderedView.value
    val layout = view?.layout
    // With no rendered view or layout, the cursor goes to the end of the source; empty rendered or
    // source text puts it at 0.
    val start = if (view == null || layout == null) {
        note.content.length
    } else if (view.text.isEmpty() || note.content.isEmpty()) {
        0
    } else {
        // Map the first visible rendered line proportionally onto the source text
        val topPx = scrollState.value.coerceIn(0, layout.height)
        val topLine = layout.getLineForVertical(topPx)
        val logicalLineStart = layout.getLineStart(topLine)
        // Long math avoids Int overflow; for example, line start 50 in 200 rendered chars with 400
        // source chars maps to 100.
        val mappedOffset = ((logicalLineStart.toLong() * note.content.length) / view.text.length).toInt()
        if (mappedOffset == 0) {
            0
        } else {
            // Snap to the beginning of the source line containing the mapped offset
            note.content.lastIndexOf('\n', startIndex = (mappedOffset - 1).coerceAtLeast(0)) + 1
        }
    }
    // Equal start and end give a caret, not a selection.
    selectionStart.value = start
    selectionEnd.value = start
    editing.value = true
}
