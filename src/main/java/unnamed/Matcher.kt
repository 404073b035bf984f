package unnamed

object Matcher {
    /** [text] with the bookmark whose url is [url] replaced by [replacement]; null when it is gone. */
    @JvmStatic
    fun matches(text: String, url: String, replacement: Bookmark): String? =
        Bookmark.replaceLine(text, url, replacement.toLine())
}
