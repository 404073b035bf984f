package unnamed

/**
 * A note in the server's trash: its name, file name, when it was trashed (epoch seconds) with a
 * readable label, its content and its server path (the folder path, "/", the file name).
 */
data class TrashedNote(
    val noteName: String,
    val fileName: String,
    val timestamp: Long,
    val dateString: String,
    val data: String,
    val path: String,
)
