package unnamed

/** The outcome of ApplicationComponent.renameFolder (renameFolderEffect; RenamedPath.java is the success). */
interface RenameResult

/** Another folder already has the new name. */
object AlreadyExists : RenameResult

/** [blockedNotes] notes of the folder (read-only or in conflict) cannot be moved now. */
class RenameBlocked(@JvmField val blockedNotes: Int) : RenameResult

/** A note could not be moved: the rename may be tried again. */
object RetryNeeded : RenameResult

/** True when this path is [folder] or lies below it (ASCII case ignored, as the drawer keys its folders). */
fun String.isPathPrefix(folder: String): Boolean =
    equals(folder, ignoreCase = true) || startsWith("$folder/", ignoreCase = true)

/** This path with its leading [folder] replaced by [replacement]; null when it does not lie in [folder]. */
fun String.replacePathPrefix(folder: String, replacement: String): String? =
    if (isPathPrefix(folder)) replacement + substring(folder.length) else null

/** The folder holding this path, [root] for a path at the root. */
fun String.parentFolderPath(separator: Char, root: String): String = substringBeforeLast(separator, root)

/** The drawer's key of a folder path: A-Z lower-cased (ExpandedFoldersInit). */
fun normalizeFolderPath(path: String): String = path.map { if (it in 'A'..'Z') it + 32 else it }.joinToString("")
