package unnamed

import org.zalsarel.mobile.core.NoteTagAvailability

/** A tag of the desktop tag file; [parentId] 0 is the top level. New tags made here get negative ids. */
data class TitledItem(
    val id: Long,
    val name: String,
    val parentId: Long,
    val color: String? = null,
    val priority: Int = 0,
)

/** The tag [tagId] on the note [key]. */
data class NoteTagLink(
    val tagId: Long,
    val key: NoteTagKey,
)

/** A tag change made in the app, to be applied to the mirror and written to the tag file. */
sealed interface TreeOperation

/** Puts the tag at [path] (names from the top level; missing ones are created) on the note [key]. */
data class AddPathOperation(val key: NoteTagKey, val path: List<String>) : TreeOperation

/** Takes the tag at [path] off the note [key]. */
data class RemoveOperation(val key: NoteTagKey, val path: List<String>) : TreeOperation

/** Moves the tags of the note [from] to the note [to] (a renamed or moved note). */
data class MoveOperation(val from: NoteTagKey, val to: NoteTagKey) : TreeOperation

/** What the screens show of an account's tags: the file state, the tags, and each note's tag ids. */
data class NoteTagObservation(
    val availability: NoteTagAvailability,
    val writable: Boolean,
    val tags: List<TitledItem>,
    val links: Map<NoteTagKey, Set<Long>>,
    val error: String?,
)

/** A stored state name; no row, or a name no longer known, is UNKNOWN. */
fun String?.toNoteTagAvailability(): NoteTagAvailability =
    NoteTagAvailability.entries.firstOrNull { it.name == this } ?: NoteTagAvailability.UNKNOWN

/** The change a pending row stands for, or null for a row that cannot be read. */
fun PendingOperationRow.toTreeOperation(): TreeOperation? {
    val key = NoteTagKey(fileName, subFolderPath)
    return when (operationType) {
        "LINK" -> path?.let { AddPathOperation(key, it.split('\u001f')) }
        "UNLINK" -> path?.let { RemoveOperation(key, it.split('\u001f')) }
        "RELINK" -> if (targetFileName != null && targetSubFolderPath != null) {
            MoveOperation(key, NoteTagKey(targetFileName, targetSubFolderPath))
        } else {
            null
        }
        else -> null
    }
}
