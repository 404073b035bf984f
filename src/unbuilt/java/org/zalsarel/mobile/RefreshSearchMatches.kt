package org.zalsarel.mobile

import androidx.compose.runtime.MutableState
import unnamed.NoteSearch
import unnamed.SearchColors
import org.zalsarel.mobile.markdown.MarkdownEditText

/**
 * Refresh the editor's match data while editing.
 */
suspend fun refreshSearchMatches(searchColors: SearchColors, editor: MutableState<MarkdownEditText?>, editing: MutableState<Boolean>, finding: MutableState<Boolean>, matches: MutableState<List<IntRange>>, findQuery: MutableState<String>, currentMatch: MutableState<Int>) {
    val editor = editor.value ?: return
    if (!unwrapThirdBoolean(editing)) return
    // With find off, an empty query is passed. Together with the check below, this runs only while
    // old matches remain.
    val query = if (unwrapFifthBoolean(finding)) findQuery.value else ""
    // Skip the work when find is off and there are no matches left to clear.
    if (!unwrapFifthBoolean(finding) && matches.value.isEmpty()) return
    val newMatches = NoteSearch.findMatches(editor, query, unwrapCurrentMatch(currentMatch), searchColors)
    if (newMatches != matches.value) {
        matches.value = newMatches
    }
    // Clamp current match to stay in range after text/editor changes.
    if (newMatches.isNotEmpty()) {
        val total = newMatches.size
        if (unwrapCurrentMatch(currentMatch) < 0 || unwrapCurrentMatch(currentMatch) >= total) {
            // A negative or past-the-end index moves to the last match. For example, index 5 with
            // 3 matches becomes 2.
            currentMatch.value = newMatches.size - 1
        }
    }
}
