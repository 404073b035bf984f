/*
 * Scrolls the markdown editor just far enough to show the line holding the selection start, after
 * waiting one frame for layout. It does nothing while not editing, or when the view has no height
 * or no layout.
 */
package org.zalsarel.mobile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import org.zalsarel.mobile.markdown.MarkdownEditText

internal suspend fun scrollEditorToSelection(
    editor: MutableState<MarkdownEditText?>,
    editing: MutableState<Boolean>,
    selectionStart: MutableState<Int>
) {
    val editText = editor.value ?: return
    if (!editing.value || editText.height == 0) return

    // Wait for the next frame so the layout matches the current text.
    withFrameNanos { }
    val layout = editText.layout ?: return

    val safeOffset = selectionStart.value.coerceIn(0, editText.length())
    val line = layout.getLineForOffset(safeOffset)
    val cursorTop = layout.getLineTop(line) + editText.totalPaddingTop
    val cursorBottom = layout.getLineBottom(line) + editText.totalPaddingTop
    val viewTop = editText.scrollY
    val viewBottom = viewTop + editText.height

    // A line above the viewport goes to the top edge, one below it to the bottom edge: with height
    // 500, scrollY 0 and line bottom 620, the target is 120.
    val target = when {
        cursorTop < viewTop -> cursorTop
        cursorBottom > viewBottom -> cursorBottom - editText.height
        else -> null
    }
    if (target != null) {
        editText.scrollTo(editText.scrollX, target.coerceIn(0, editText.bottomOverflow))
    }
}
