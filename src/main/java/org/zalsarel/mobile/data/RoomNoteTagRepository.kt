/*
 * Keeps, per account, a Room copy of the desktop tag file's tags and note links, a queue of tag
 * edits made on the device, and the file's state row. An edit enters through applyOperation, which
 * changes the copy and queues a pending row in one transaction. A newer read of the file arrives
 * through applyTagFile, which deletes the queue entries already in the file and replays the rest
 * over the file's snapshot, so unsent edits stay visible. markUnavailable and reset both empty the
 * copy, but only reset also drops the queue and the state row. observe lets callers follow the
 * state, tags and links together.
 */
package org.zalsarel.mobile.data

import androidx.room.withTransaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import org.zalsarel.mobile.core.NoteTagAvailability
import unnamed.AddPathOperation
import unnamed.FileStateRecord
import unnamed.LinkRow
import unnamed.MoveOperation
import unnamed.NoteTagKey
import unnamed.NoteTagLink
import unnamed.NoteTagObservation
import unnamed.NoteTagSnapshot
import unnamed.PendingOperationRow
import unnamed.RemoveOperation
import unnamed.TagRow
import unnamed.TitledItem
import unnamed.TreeOpApplier
import unnamed.TreeOperation
import unnamed.toNoteTagAvailability
import unnamed.toTreeOperation

/**
 * The local mirror of each account's desktop tag file (tags and the notes they are on), the tag
 * changes made here that wait to be written to the file, and the file's state.
 */
class RoomNoteTagRepository(
    val database: ZalsaRelDatabase,
) : NoteTagRepository {
    val tagDao = database.tagDao()
    val tagFileDao = database.tagFileDao()

    /** The account's tags, links and file state; emits again on every change. */
    override fun observe(accountId: String): Flow<NoteTagObservation> = combine(
        tagFileDao.observeFileState(accountId),
        tagDao.observeTags(accountId),
        tagDao.observeLinks(accountId),
        ::observeMerged,
    )

    /**
     * Returns true only when the edit changed the copy and was queued. A missing state row, any
     * state other than AVAILABLE, a file marked not writable, or an operation that leaves the
     * snapshot equal returns false and writes nothing.
     */
    override suspend fun applyOperation(
        accountId: String,
        operation: TreeOperation,
    ): Boolean = database.withTransaction {
        val fileState = tagFileDao.fileState(accountId)
        if (fileState?.state.toNoteTagAvailability() != NoteTagAvailability.AVAILABLE) return@withTransaction false
        if (!fileState!!.writable) return@withTransaction false
        // The operation is applied to a snapshot read inside the same transaction, so the
        // differences below are taken against exactly what is stored.
        val current = snapshot(accountId)
        val next = TreeOpApplier.applyOperations(current, listOf(operation))
        if (next == current) return@withTransaction false
        // Only tags with new ids are inserted; rows for tags already stored are not rewritten
        // here.
        val existingTagIds = current.tags.mapTo(mutableSetOf()) { it.id }
        tagDao.insertTags(
            next.tags
                .filterNot { it.id in existingTagIds }
                .map { tag -> TagRow(accountId, tag.id, tag.name, tag.parentId, tag.color, tag.priority) },
        )
        // Links are compared as sets. With current {A, B} and next {B, C}, A is deleted, C is
        // inserted and B is left alone.
        val removedLinks = current.links - next.links
        tagDao.deleteLinks(removedLinks.map { LinkRow(accountId, it.tagId, it.key.fileName, it.key.subFolderPath) })
        val addedLinks = next.links - current.links
        tagDao.insertLinks(addedLinks.map { LinkRow(accountId, it.tagId, it.key.fileName, it.key.subFolderPath) })
        // Path segments are stored joined by the unit separator, so no segment may contain it.
        val entry = when (operation) {
            is AddPathOperation -> {
                // A failing require throws inside the transaction, so the tag and link writes
                // above are rolled back with it.
                require(operation.path.isNotEmpty()) { "Invalid tag path" }
                require(operation.path.none { '\u001f' in it }) { "Invalid tag path" }
                // A path of two segments, such as ["Work", "Urgent"], is stored as one string with
                // the separator between them.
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
                fileName = operation.from.fileName,
                subFolderPath = operation.from.subFolderPath,
                targetFileName = operation.to.fileName,
                targetSubFolderPath = operation.to.subFolderPath,
            )
        }
        // Until its id comes back in applyTagFile's completed list, this row is replayed over
        // every new base there.
        tagDao.insertPendingEntry(entry)
        true
    }

    /**
     * Tags keep the DAO's order. Links go into a LinkedHashSet, which keeps that order and drops
     * duplicates, so applyOperation can take set differences.
     */
    override suspend fun snapshot(accountId: String): NoteTagSnapshot {
        val tags = tagDao.tags(accountId)
        val links = tagDao.links(accountId)
        return NoteTagSnapshot(
            tags.map { TitledItem(it.id, it.name, it.parentId, it.color, it.priority) },
            links.mapTo(LinkedHashSet()) { NoteTagLink(it.tagId, NoteTagKey(it.fileName, it.subFolderPath)) },
        )
    }

    /**
     * Empties the account's links and then its tags, and writes the snapshot in their place. It
     * opens no transaction of its own; applyTagFile calls it inside one.
     */
    suspend fun replaceMirror(
        accountId: String,
        snapshot: NoteTagSnapshot,
    ) {
        tagDao.clearLinks(accountId)
        tagDao.clearTags(accountId)
        tagDao.insertTags(
            snapshot.tags.map { tag -> TagRow(accountId, tag.id, tag.name, tag.parentId, tag.color, tag.priority) },
        )
        tagDao.insertLinks(
            snapshot.links.map { LinkRow(accountId, it.tagId, it.key.fileName, it.key.subFolderPath) },
        )
    }

    override suspend fun applyTagFile(
        accountId: String,
        completedOperationIds: List<Long>,
        base: NoteTagSnapshot,
        etag: String?,
        writable: Boolean,
    ): Unit = database.withTransaction {
        // If the account has been deleted meanwhile, the whole call is skipped. For example, 2000
        // completed ids are deleted below in three statements of 900, 900 and 200.
        if (database.accountDao().findById(accountId) == null) return@withTransaction
        // Completed operations are deleted in batches of at most 900 ids per statement.
        completedOperationIds.chunked(900).forEach { ids -> tagDao.deletePendingOperations(ids) }
        // Whatever is still queued after the deletes is replayed over base. Rows whose conversion
        // yields null are skipped.
        val pendingOperations = tagDao.pendingTagOperations(accountId)
            .mapNotNull(PendingOperationRow::toTreeOperation)
        val merged = TreeOpApplier.applyOperations(base, pendingOperations)
        replaceMirror(accountId, merged)
        // The state row is written in the same transaction as the rebuilt copy, and any earlier
        // error is cleared.
        tagFileDao.insertFileState(FileStateRecord(accountId, "AVAILABLE", etag, writable, null))
    }

    override suspend fun markUnavailable(
        accountId: String,
        availability: NoteTagAvailability,
        message: String?,
    ): Unit = database.withTransaction {
        // Queued edits are kept so applyTagFile can replay them later. The state row gets no etag
        // and writable false, so applyOperation refuses edits in the meantime.
        if (database.accountDao().findById(accountId) == null) return@withTransaction
        tagDao.clearLinks(accountId)
        tagDao.clearTags(accountId)
        tagFileDao.insertFileState(
            FileStateRecord(
                accountId = accountId,
                state = availability.name,
                etag = null,
                writable = false,
                error = message,
            ),
        )
    }

    override suspend fun pendingOperations(accountId: String): List<PendingOperationRow> =
        tagDao.pendingTagOperations(accountId)

    /**
     * Unlike markUnavailable, this also drops queued edits and the state row, leaving nothing
     * stored for the account.
     */
    override suspend fun reset(accountId: String): Unit = database.withTransaction {
        tagDao.clearLinks(accountId)
        tagDao.clearTags(accountId)
        tagDao.clearPendingOperations(accountId)
        tagFileDao.clearFileState(accountId)
    }

    override suspend fun fileState(accountId: String): FileStateRecord? =
        tagFileDao.fileState(accountId)

    override suspend fun recordError(
        accountId: String,
        message: String?,
    ) {
        // With no state row there is nothing to attach the message to, so it is dropped. Otherwise
        // only the error field changes.
        val fileState = tagFileDao.fileState(accountId) ?: return
        tagFileDao.insertFileState(fileState.copy(error = message))
    }
}
