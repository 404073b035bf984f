package unnamed

/** The folder role of a backend: note folders (categories) and the choice of the notes folder. */
interface NoteFolders {
    /** Creates the note folder [path] (relative to the notes folder) with its parents; an existing one is kept. */
    suspend fun createFolder(account: Account, path: String)

    /** Deletes the note folder [path] if it holds nothing; true when it is gone. */
    suspend fun removeEmptyFolder(account: Account, path: String): Boolean

    /** The folder [path] of the user's files and its subfolders, or null when it does not exist. */
    suspend fun browseFolder(account: Account, path: String, fileSuffix: String): FolderListing?

    /** Folders of the user's files that look like a notes folder (named "Notes" in some language). */
    suspend fun discoverNoteFolders(account: Account): List<String>
}
