package org.zalsarel.mobile

import androidx.compose.runtime.MutableState
import unnamed.NoteSearch
import unnamed.NoteSearchColors
import org.zalsarel.mobile.markdown.MarkdownEditText

/**
 * Refresh the editor's match data while editing.
 */
suspend fun refreshSearchMatches(searchColors: NoteSearchColors, editor: MutableState<MarkdownEditText?>, editing: MutableState<Boolean>, finding: MutableState<Boolean>, matches: MutableState<List<IntRange>>, findQuery: MutableState<String>, currentMatch: MutableState<Int>) {
    val editor = editor.value ?: return
    if (!editing.value) return
    // With find off, an empty query is passed. Together with the check below, this runs only while
    // old matches remain.
    val query = if (finding.value) findQuery.value else ""
    // Skip the work when find is off and there are no matches left to clear.
    if (!finding.value && matches.value.isEmpty()) return
    val newMatches = NoteSearch.findMatches(editor, query, currentMatch.value, searchColors)
    if (newMatches != matches.value) {
        matches.value = newMatches
    }
    // Clamp current match to stay in range after text/editor changes.
    if (newMatches.isNotEmpty()) {
        val total = newMatches.size
        if (currentMatch.value < 0 || currentMatch.value >= total) {
            // A negative or past-the-end index moves to the last match. For example, index 5 with
            // 3 matches becomes 2.
            currentMatch.value = newMatches.size - 1
        }
    }
}
