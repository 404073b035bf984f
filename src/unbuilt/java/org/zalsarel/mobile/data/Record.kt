package org.zalsarel.mobile.data

import org.zalsarel.mobile.core.NoteTagAvailability
import unnamed.AddPathOperation
import unnamed.LinkRow
import unnamed.MoveOperation
import unnamed.PendingOperationRow
import unnamed.RemoveOperation
import unnamed.TagRow
import unnamed.TreeOpApplier
import unnamed.TreeOperation
import unnamed.toNoteTagAvailability

/**
 * Applies one operation to the local mirror and queues it for upload. Returns false, changing
 * nothing, unless the file is available and writable and the operation changes the snapshot.
 */
internal suspend fun RoomNoteTagRepository.record(
    accountId: String,
    operation: TreeOperation,
): Boolean {
    val fileState = tagDao.fileState(accountId)
    if (fileState?.state.toNoteTagAvailability() != NoteTagAvailability.AVAILABLE) return false
    if (!fileState!!.writable) return false
    val current = snapshot(accountId)
    val next = TreeOpApplier.applyOperations(current, listOf(operation))
    // An operation that changes nothing is neither mirrored nor queued.
    if (next == current) return false
    val existingTagIds = current.tags.mapTo(mutableSetOf()) { it.id }
    // Only tags with new ids are inserted; no existing tag row is deleted or updated here.
    tagDao.insertTags(
        next.tags
            .filterNot { it.id in existingTagIds }
            .map { tag -> TagRow(accountId, tag.id, tag.name, tag.parentId, tag.color, tag.priority) },
    )
    // Links are written as a diff against the current mirror rather than by full replacement.
    val removedLinks = current.links - next.links
    tagDao.deleteLinks(removedLinks.map { LinkRow(accountId, it.tagId, it.key.fileName, it.key.subFolderPath) })
    val addedLinks = next.links - current.links
    tagDao.insertLinks(addedLinks.map { LinkRow(accountId, it.tagId, it.key.fileName, it.key.subFolderPath) })
    // Path segments are stored joined by the unit separator, so no segment may contain it.
    val entry = when (operation) {
        is AddPathOperation -> {
            require(operation.path.isNotEmpty()) { "Invalid tag path" }
            require(operation.path.none { '\u001f' in it }) { "Invalid tag path" }
            PendingOperationRow(
                accountId = accountId,
                operationType = "LINK",
                fileName = operation.key.fileName,
                subFolderPath = operation.key.subFolderPath,
                path = operation.path.joinToString("\u001f"),
            )
        }
        is RemoveOperation -> {
            require(operation.path.isNotEmpty()) { "Invalid tag path" }
            require(operation.path.none { '\u001f' in it }) { "Invalid tag path" }
            PendingOperationRow(
                accountId = accountId,
                operationType = "UNLINK",
                fileName = operation.key.fileName,
                subFolderPath = operation.key.subFolderPath,
                path = operation.path.joinToString("\u001f"),
            )
        }
        is MoveOperation -> PendingOperationRow(
            accountId = accountId,
            operationType = "RELINK",
            fileName = operation.key.fileName,
            subFolderPath = operation.key.subFolderPath,
            targetFileName = operation.target.fileName,
            targetSubFolderPath = operation.target.subFolderPath,
        )
    }
    // The pending entry is written only after the mirror changes, so applyTagFile replays it until
    // it is completed.
    tagDao.insertPendingEntry(entry)
    return true
}
