package unnamed

import android.text.Spannable
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/** Find in note: the matches of a query in a text. Case-insensitive, non-overlapping, in text order. */
object SubstringMatcher {
    @JvmStatic
    fun findMatches(text: CharSequence, query: String): List<IntRange> {
        if (query.isEmpty()) return emptyList()
        val matches = ArrayList<IntRange>()
        var from = 0
        while (from <= text.length - query.length) {
            val index = text.indexOf(query, from, ignoreCase = true)
            if (index < 0) break
            matches.add(index until index + query.length)
            from = index + query.length
        }
        return matches
    }
}

/**
 * Find in note on a shown text (the editor or the rendered view): highlights every match, the
 * current one in its own colours, and tells where a match lies.
 */
object NoteSearch {
    private class MatchBackground(color: Int) : BackgroundColorSpan(color)
    private class MatchText(color: Int) : ForegroundColorSpan(color)

    /**
     * Replaces the view's match highlights by those of [query] ([current] is the index of the
     * current match) and returns the matches. An empty query only clears the highlights.
     */
    @JvmStatic
    fun findMatches(view: TextView, query: String, current: Int, colors: NoteSearchColors): List<IntRange> {
        val text = view.text as? Spannable ?: return SubstringMatcher.findMatches(view.text, query)
        text.getSpans(0, text.length, MatchBackground::class.java).forEach(text::removeSpan)
        text.getSpans(0, text.length, MatchText::class.java).forEach(text::removeSpan)
        val matches = SubstringMatcher.findMatches(text, query)
        matches.forEachIndexed { index, range ->
            val isCurrent = index == current
            val end = range.last + 1
            text.setSpan(MatchBackground(if (isCurrent) colors.currentBackground else colors.matchBackground), range.first, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(MatchText(if (isCurrent) colors.currentText else colors.matchText), range.first, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return matches
    }

    /** The y of the match's line inside the view, or null before the view is laid out. */
    @JvmStatic
    fun findMatchOffset(view: TextView, match: IntRange): Int? {
        val layout = view.layout ?: return null
        if (match.first > view.text.length) return null
        return layout.getLineTop(layout.getLineForOffset(match.first)) + view.totalPaddingTop + view.top
    }
}
