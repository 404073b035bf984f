package unnamed

/**
 * A bookmark kept in a note: one Markdown list line `- [name](url) description #tag ...`. The
 * fields are the edit form's (name, url, tags, description); the url identifies the bookmark.
 */
data class Bookmark(
    val name: String,
    val url: String,
    val tags: List<String>,
    val description: String,
) {
    /** The note line that stores this bookmark. */
    fun toLine(): String =
        (listOf("- [${name.replace("]", "\\]")}]($url)", description.trim()) + tags.map { "#$it" }).filter { it.isNotEmpty() }.joinToString(" ")

    companion object {
        private val LINE = Regex("""^\s*[-*+]\s+\[((?:\\]|[^\]])*)]\(([^)\s]+)\)(.*)$""")

        /** The bookmark a note line stores, or null when the line holds none. */
        @JvmStatic
        fun parse(line: String): Bookmark? {
            val match = LINE.matchEntire(line) ?: return null
            val words = match.groupValues[3].trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
            val tags = words.filter { it.length > 1 && it.startsWith("#") }.map { it.substring(1) }
            val description = words.filterNot { it.length > 1 && it.startsWith("#") }.joinToString(" ")
            return Bookmark(match.groupValues[1].replace("\\]", "]"), match.groupValues[2], tags, description)
        }

        /** The bookmarks of a note's text, in their order. */
        @JvmStatic
        fun parseAll(text: String): List<Bookmark> = text.lines().mapNotNull { parse(it) }

        /**
         * The text with the line of the bookmark whose url is [url] replaced by [line] (removed when
         * [line] is null); null when no line holds that bookmark.
         */
        @JvmStatic
        fun replaceLine(text: String, url: String, line: String?): String? {
            val lines = text.split("\n")
            val index = lines.indexOfFirst { parse(it.removeSuffix("\r"))?.url == url }
            if (index < 0) return null
            val changed = lines.toMutableList()
            if (line == null) changed.removeAt(index) else changed[index] = line
            return changed.joinToString("\n")
        }
    }
}
