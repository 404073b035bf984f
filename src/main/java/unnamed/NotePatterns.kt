package unnamed

/** Patterns the editor applies to note text. */
object NotePatterns {
    /** The spaces and tabs that end a line. */
    @JvmField
    val reference = Regex("[ \\t]+$", RegexOption.MULTILINE)
}
