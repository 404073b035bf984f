package unnamed

/** A list item marker of a line: its indent, the column its content starts at, and its type ("-", "*", "+", "ordered." or "ordered)"). */
class ListMarker(@JvmField val indent: Int, @JvmField val contentIndent: Int, @JvmField val markerType: String)

/** A task list item: its index among the note's task items, its first line and the line after its last (lines from the content start). */
data class ListSpan(@JvmField val itemIndex: Int, @JvmField val lineIndex: Int, @JvmField val endIndex: Int)

/**
 * The task list items of a note (MarkdownBlocks.parseBlocks): the offset the lines start at, the lines, the item count, the groups
 * of sibling items (two or more), the task lines in order, and every item's span.
 */
class ParsedDocument(
    @JvmField val startOffset: Int,
    @JvmField val lines: List<String>,
    @JvmField val itemCount: Int,
    @JvmField val groups: ArrayList<List<ListSpan>>,
    @JvmField val keys: List<Int>,
    @JvmField val spans: ArrayList<ListSpan>,
)

/** The task items of a note by group (MarkdownBlocks.parseDocument): each group's item indexes, and the task lines in order. */
class DocumentStructure(@JvmField val groups: ArrayList<List<Int>>, @JvmField val items: List<Int>)

/**
 * The end condition of an HTML block: a line containing [end]; without one (a block of tags), a blank line, which the opening
 * line never is.
 */
class HtmlBlockEnd(@JvmField val end: Regex?) {
    fun matchesPattern(line: String, opening: Boolean): Boolean =
        if (end != null) end.containsMatchIn(line) else !opening && line.isBlank()
}
