/*
 * Applies one Markdown format action to the editor held in editorState. It reads the text and
 * selection and orders and clamps the two selection ends into the text. It then builds a
 * FormatResult chosen by the action's ordinal, writes the new text back through
 * MarkdownFormatter.replaceText and sets the returned selection, clamped to the new length. The
 * editor's editBoundaryListener is called once before and once after the edit. When the state
 * holds no editor nothing happens, and when the editor has no text only the closing call runs.
 */
@file:JvmMultifileClass
@file:JvmName("MainActivityKt")

package org.zalsarel.mobile

import androidx.compose.runtime.MutableState
import org.zalsarel.mobile.markdown.MarkdownEditText
import org.zalsarel.mobile.markdown.MarkdownFormatAction
import unnamed.FormatResult
import unnamed.MarkdownFormatter

fun applyMarkdownFormat(editorState: MutableState<*>, action: MarkdownFormatAction) {
    val editor = editorState.value as MarkdownEditText?
    if (editor != null) {
        val text = editor.text
        if (text != null) {
            val beforeFormat = editor.editBoundaryListener
            if (beforeFormat != null) {
                beforeFormat.invoke()
            }
            val current = text.toString()
            var selectionStart = editor.selectionStart
            if (selectionStart < 0) {
                selectionStart = 0
            }
            var selectionEnd = editor.selectionEnd
            if (selectionEnd < 0) {
                selectionEnd = 0
            }
            // A backward selection of 7..3 becomes start 3 and end 7; end is never below start and
            // neither end passes the text length.
            val start = Math.min(selectionStart, selectionEnd).coerceIn(0, current.length)
            val end = Math.max(selectionStart, selectionEnd).coerceIn(start, current.length)
            val selected = current.substring(start, end)
            val result: FormatResult
            // Depends on MarkdownFormatAction's order: entries 0 to 11 map to these branches, so
            // reordering the enum changes what each action does, and any other ordinal throws.
            when (action.ordinal) {
                0 -> result = MarkdownFormatter.wrapSelection(start, end, current, "**", "**")
                1 -> result = MarkdownFormatter.wrapSelection(start, end, current, "_", "_")
                2 -> result = MarkdownFormatter.wrapSelection(start, end, current, "~~", "~~")
                3 -> result = MarkdownFormatter.wrapSelection(start, end, current, "`", "`")
                4 -> {
                    // For example, "docs" selected at 10 gives "[docs](url)", which is 11
                    // characters long. The selection becomes 10+11-4 = 17 to 10+11-1 = 20, exactly
                    // the "url" characters. An empty selection uses "text" as the link text.
                    val link = "[" + (if (selected.length == 0) "text" else selected) + "](url)"
                    // Select the "url" placeholder so it can be typed over
                    result = FormatResult(
                        current.replaceRange(start, end, link), link.length + start - 4, link.length + start - 1
                    )
                }
                // These branches prefix every line the selection touches with the given marker.
                5 -> result = MarkdownFormatter.prefixLines(start, end, current, "# ")
                6 -> result = MarkdownFormatter.prefixLines(start, end, current, "- ")
                7 -> result = MarkdownFormatter.prefixLines(start, end, current, "1. ")
                8 -> result = MarkdownFormatter.prefixLines(start, end, current, "- [ ] ")
                9 -> result = MarkdownFormatter.prefixLines(start, end, current, "> ")
                10 -> result = MarkdownFormatter.applyBlockFormat(current, start, end, false)
                11 -> result = MarkdownFormatter.applyBlockFormat(current, start, end, true)
                else -> throw NoWhenBranchMatchedException()
            }
            // Receives both the old and the new string, and writes the result into the live
            // editable.
            MarkdownFormatter.replaceText(text, current, result.text)
            editor.setSelection(
                result.selectionStart.coerceIn(0, text.length), result.selectionEnd.coerceIn(0, text.length)
            )
        }
    }
    // The state is read again, so the closing listener call reaches whichever editor the state
    // holds after the edit.
    val editorAfter = editorState.value as MarkdownEditText?
    if (editorAfter != null) {
        editorAfter.editBoundaryListener?.invoke()
    }
}
