package unnamed

/** Removes the bookmark whose url is [url] from a note's text; null when the note no longer holds it. */
class DeleteBookmarkCallback(val url: String) : (String) -> String? {
    override fun invoke(text: String): String? = Bookmark.replaceLine(text, url, null)
}
