package unnamed

/** One child of a WebDAV folder listing: its [name] and whether it is a folder. */
class DavEntry(@JvmField val name: String, @JvmField val isDirectory: Boolean)

/**
 * A folder of the user's files: its [path], how many note files and visible subfolders it holds,
 * and whether it holds the notes.sqlite tag database.
 */
data class FolderSummary(val path: String, val noteCount: Int, val folderCount: Int, val hasDatabase: Boolean)

/** A folder and its subfolders, each summarized. */
data class FolderListing(val folder: FolderSummary, val children: List<FolderSummary>)
