package unnamed

/** The outcome of fetching the notes.sqlite tag database. */
sealed interface TagFileDownload

/** The database [body] and its [etag] (null when the server sent none). */
class DownloadedNotes(@JvmField val body: ByteArray, @JvmField val etag: String?) : TagFileDownload

/** The database still has the etag that was sent. */
object NotesNotModified : TagFileDownload

/** There is no tag database. */
object NotesNotFound : TagFileDownload
