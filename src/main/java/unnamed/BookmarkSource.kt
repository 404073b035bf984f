package unnamed

/** What the bookmarks path of an account resolves to: the note ([NoteItemSource]) or [MissingSource]. */
interface BookmarkSource
