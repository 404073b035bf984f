package unnamed

/** The note that holds the bookmarks. */
data class NoteItemSource(val note: Note) : BookmarkSource
