package org.zalsarel.mobile

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import unnamed.NoteSearch
import unnamed.MarkdownTextView

/**
 * Scroll to the current match when the user hits prev/next. In editor
 * mode the selection is set on the EditText instead, so this is
 * rendered-mode only. The match's offset in the rendered view is used
 * to scroll the Compose `verticalScroll` to that y.
 */
suspend fun scrollToCurrentMatch(editing: MutableState<Boolean>, renderedView: MutableState<MarkdownTextView?>, matches: MutableState<List<IntRange>>, currentMatch: MutableState<Int>, scrollState: ScrollState) {
    if (editing.value) return
    val webView = renderedView.value ?: return
    val matchesList = matches.value
    // A stale or out-of-range index ends quietly without scrolling.
    val current = matchesList.getOrNull(currentMatch.value) ?: return
    // The offset may not be available yet; retry once after a frame.
    var top = NoteSearch.findMatchOffset(webView, current)
    if (top == null) {
        // Suspends until the next frame so the rendered view can lay out.
        withFrameNanos { }
        top = NoteSearch.findMatchOffset(webView, current)
    }
    if (top == null) return
    // Scrolls by the difference so the match lands at the top. For example, an offset of 900 with
    // a scroll of 300 moves by 600.
    scrollState.animateScrollBy((top - scrollState.value).toFloat())
}
