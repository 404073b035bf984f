package unnamed

/** Emitted for a bookmarks path that does not parse as a note path ([key] is the path as set). */
data class MissingBookmark(val key: String)
