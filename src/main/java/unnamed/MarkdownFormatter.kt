package unnamed

import android.text.Editable

/** A formatted text and the selection to put on it. */
class FormatResult(val text: String, val selectionStart: Int, val selectionEnd: Int)

/** The text edits of applyMarkdownFormat: each takes the selection [start, end) of [text] and returns the new text and selection. */
object MarkdownFormatter {
    /** Puts [prefix] before and [suffix] after the selection, which stays on the same words. */
    fun wrapSelection(start: Int, end: Int, text: String, prefix: String, suffix: String): FormatResult =
        FormatResult(text.substring(0, start) + prefix + text.substring(start, end) + suffix + text.substring(end), start + prefix.length, end + prefix.length)

    /** Puts [prefix] at the start of every line the selection touches. */
    fun prefixLines(start: Int, end: Int, text: String, prefix: String): FormatResult =
        editLines(start, end, text) { prefix + it }

    /** Indents every line the selection touches by two spaces, or with [outdent] takes up to two leading spaces away. */
    fun applyBlockFormat(text: String, start: Int, end: Int, outdent: Boolean): FormatResult =
        editLines(start, end, text) { if (outdent) it.removePrefix(if (it.startsWith("  ")) "  " else " ") else "  $it" }

    /** Makes every line the selection touches a heading of [level] (1 to 6), or a plain line with level 0. */
    fun headingLevel(start: Int, end: Int, text: String, level: Int): FormatResult =
        editLines(start, end, text) { line -> line.replaceFirst(Regex("^#{1,6} "), "").let { if (level > 0) "#".repeat(level) + " " + it else it } }

    /** Replaces the part of [editable] that differs between [current] and [formatted], so the edit history records only that part. */
    fun replaceText(editable: Editable, current: String, formatted: String) {
        var head = 0
        while (head < current.length && head < formatted.length && current[head] == formatted[head]) head++
        var tail = 0
        while (tail < current.length - head && tail < formatted.length - head && current[current.length - 1 - tail] == formatted[formatted.length - 1 - tail]) tail++
        editable.replace(head, current.length - tail, formatted, head, formatted.length - tail)
    }

    private fun editLines(start: Int, end: Int, text: String, edit: (String) -> String): FormatResult {
        val first = text.lastIndexOf('\n', start - 1) + 1
        val last = text.indexOf('\n', end).let { if (it < 0) text.length else it }
        val lines = text.substring(first, last).split('\n').map(edit).joinToString("\n")
        val shift = lines.length - (last - first)
        return FormatResult(text.substring(0, first) + lines + text.substring(last), if (start == end) maxOf(first, start + shift) else first, last + shift)
    }
}
