package unnamed

object BookmarksPaths {
    /**
     * The note a bookmarks path names ("folder/sub/title", ".md" optional): its folder and title;
     * null for a blank path or one that ends in a slash.
     */
    @JvmStatic
    fun parse(path: String): BookmarksSource? {
        val trimmed = path.trim().trimStart('/')
        val title = trimmed.substringAfterLast('/').removeSuffix(".md").trim()
        if (title.isEmpty()) return null
        return BookmarksSource(trimmed.substringBeforeLast('/', "").trim('/'), title)
    }
}
