/*
 * Selects the current find match in the editor by recomputing the query's matches over its text,
 * doing nothing without an editor, while editing or finding is off, or when the index is out of
 * range.
 */
package org.zalsarel.mobile

import androidx.compose.runtime.MutableState
import unnamed.SubstringMatcher
import org.zalsarel.mobile.markdown.MarkdownEditText

/**
 * Sync the editor's native text selection to the current find match.
 */
suspend fun selectCurrentFindMatch(editor: MutableState<MarkdownEditText?>, editing: MutableState<Boolean>, finding: MutableState<Boolean>, findQuery: MutableState<String>, currentMatch: MutableState<Int>) {
    val editor = editor.value ?: return
    if (!editing.value || !finding.value) return
    val text = editor.text ?: return
    val matches = SubstringMatcher.findMatches(text, findQuery.value)
    val match = matches.getOrNull(currentMatch.value) ?: return
    // Match ranges are inclusive, so last + 1 gives setSelection its exclusive end; a match at
    // 4..6 selects 4 to 7.
    editor.setSelection(match.first, match.last + 1)
}
