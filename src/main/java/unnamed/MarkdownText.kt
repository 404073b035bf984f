package unnamed

import android.text.Spanned
import io.noties.markwon.ext.tasklist.TaskListSpan
import java.util.Base64

/** The note viewer's text preparation for the renderer, and what it reads back from a render. */
object MarkdownText {
    /** An ATX heading line. */
    @JvmField
    val HEADER_PATTERN = Regex("^ {0,3}#{1,6}(?:[ \\t]|$)")

    private val wikiLink = Regex("\\[\\[([^\\[\\]\\n\\r]+)]]")

    /** Where the note's content starts: the whole text is content (task lines are counted from 0). */
    @JvmStatic
    fun contentStart(text: String): Int = 0

    /** Line ends as "\n". */
    @JvmStatic
    fun normalize(text: String): String = text.replace("\r\n", "\n").replace('\r', '\n')

    /**
     * Turns each wiki link `[[Note|alias]]` outside fenced code into a Markdown link to the internal
     * "qon-internal:wiki:" address (URL-safe Base64 of the link text) that MarkdownUtils.parseWikiLink reads.
     */
    @JvmStatic
    fun preprocess(text: String): String {
        var fence: Pair<Char, Int>? = null
        return text.split('\n').joinToString("\n") { line ->
            val opening = MarkdownUtils.parseCodeFenceOpening(line)
            val open = fence
            when {
                open != null -> {
                    if (opening != null && opening.first == open.first && opening.second >= open.second) fence = null
                    line
                }
                opening != null -> {
                    fence = opening
                    line
                }
                else -> wikiLink.replace(line) { match ->
                    val link = LinkUtils.parseWikiLink(match.groupValues[1]) ?: return@replace match.value
                    val label = (link.alias ?: match.groupValues[1].substringBefore('|').trim())
                        .replace("[", "\\[").replace("]", "\\]")
                    val target = Base64.getUrlEncoder().withoutPadding().encodeToString(match.groupValues[1].toByteArray())
                    "[$label](qon-internal:wiki:$target)"
                }
            }
        }
    }

    /** The note link a link address names, or null. */
    @JvmStatic
    fun parseNoteLink(url: String): NoteLink? = MarkdownUtils.parseWikiLink(url)

    /** The task checkboxes of a render, in text order. */
    @JvmStatic
    fun taskSpans(text: Spanned): List<TaskListSpan> =
        text.getSpans(0, text.length, TaskListSpan::class.java).sortedBy { text.getSpanStart(it) }
}
