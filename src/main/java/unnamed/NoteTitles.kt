package unnamed

/** Note titles: a title is also the note's file name on the server, and may head its content. */
object NoteTitles {
    private val heading = Regex("^(#{1,6})[ \\t]+.*$", RegexOption.MULTILINE)

    /** Drops control, path and reserved characters, collapses white space and trims. */
    @JvmStatic
    fun sanitize(title: String): String = title
        .filterNot { it == '/' || it == '\\' || it.isWindowsReservedFileNameCharacter() }
        .replace(Regex("\\s+"), " ")
        .trim()

    /** Gives the first heading of [content] the text [title]; content without a heading is kept. */
    @JvmStatic
    fun applyTitle(content: String, title: String): String {
        val match = heading.find(content) ?: return content
        return content.replaceRange(match.range, match.groupValues[1] + " " + title)
    }
}

/** Characters a file name may not hold on Windows (and so not on the desktop clients): <>:"|?* and controls. */
fun Char.isWindowsReservedFileNameCharacter(): Boolean = isISOControl() || this in "<>:\"|?*"
