package unnamed

import org.zalsarel.mobile.core.NoteMergeField

/**
 * Three-way merge of a conflicting note, field by field. The base of each field is the local
 * row's lastSynced* value. A field changed on one side only takes that side; a field changed on
 * both sides to different values keeps the local value and is listed in conflicts.
 */
fun mergeConflict(conflict: NoteConflictInfo): NoteMergeResult {
    val local = conflict.local
    val remote = conflict.remote
    val conflicts = LinkedHashSet<NoteMergeField>()
    fun <T> pick(field: NoteMergeField, base: T?, mine: T, theirs: T): T = when {
        mine == theirs -> mine
        base != null && mine == base -> theirs
        base != null && theirs == base -> mine
        else -> {
            conflicts.add(field)
            mine
        }
    }
    val merged = NoteContent(
        pick(NoteMergeField.TITLE, local.lastSyncedTitle, local.title, remote.remoteTitle),
        pick(NoteMergeField.CONTENT, local.lastSyncedContent, local.content, remote.remoteContent),
        pick(NoteMergeField.CATEGORY, local.lastSyncedCategory, local.category, remote.remoteCategory),
        pick(NoteMergeField.FAVORITE, local.lastSyncedFavorite, local.favorite, remote.remoteFavorite),
    )
    return NoteMergeResult(merged, conflicts)
}
