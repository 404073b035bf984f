/*
 * Keeps, per connection, a Room copy of the desktop tag rows and their note links, a queue of tag
 * operations stored as JSON, and a tag file state row. applyTagFile runs in one transaction: it
 * removes the operations the file already holds, rebuilds the copy, and stores the revision. The
 * state is SYNCED, or UNSUPPORTED when the file is not compatible. markUnavailable empties the
 * copy, marks the queued records with the error and stores the given state. observe only signals
 * that something changed, so callers read snapshot or fileState again.
 */
package org.zalsarel.mobile.data

import androidx.room.withTransaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.zalsarel.mobile.core.NoteTagAvailability
import unnamed.DesktopTagLink
import unnamed.DesktopTagRow
import unnamed.DesktopTagSnapshot
import unnamed.NoteId
import unnamed.NoteTagDbRecord
import unnamed.NoteTagLinkDbRecord
import unnamed.PendingTagFileDbIdentity
import unnamed.PendingTagOperation
import unnamed.PendingTagOperationDbRecord
import unnamed.TagFileState
import unnamed.TagOperation
import unnamed.toTagOperation

class RoomNoteTagRepository(
    private val database: ZalsaRelDatabase,
) {
    private val tagDao = database.pendingTagOperationDao()

    /**
     * Emits Unit once all three sources have emitted, then on each change. conflate lets a slow
     * collector skip straight to the latest signal.
     */
    fun observe(connectionId: String): Flow<Unit> = combine(
        tagDao.observeTagFile(connectionId),
        tagDao.observeNoteTags(connectionId),
        tagDao.observeNoteTagLinks(connectionId),
    ) { _, _, _ -> }.conflate()

    suspend fun fileState(connectionId: String): TagFileState? =
        tagDao.fileState(connectionId)?.let {
            TagFileState(it.tagFileId.toULong(), it.revision, it.state, it.lastError)
        }

    suspend fun snapshot(connectionId: String): DesktopTagSnapshot = DesktopTagSnapshot(
        rows = tagDao.snapshot(connectionId).map { DesktopTagRow(it.tagId, it.order, it.parent, it.name, it.icon) },
        links = tagDao.snapshotLinks(connectionId).mapTo(linkedSetOf()) { DesktopTagLink(it.tagId, NoteId(it.noteFolder, it.noteFileName)) },
    )

    /**
     * Rows that don't convert to an operation are left out of the list but stay in the table.
     */
    suspend fun pendingOperations(connectionId: String): List<PendingTagOperation> = tagDao.pendingOperations(connectionId)
        .mapNotNull { row -> row.toTagOperation()?.let { PendingTagOperation(row.id, it) } }

    suspend fun applyTagFile(
        connectionId: String,
        state: DesktopTagSnapshot,
        revision: String,
        compatible: Boolean,
        appliedOperations: List<PendingTagOperation>,
    ) {
        database.withTransaction {
            tagDao.deleteOperations(connectionId, appliedOperations.map { it.id })
            replaceMirror(connectionId, state)
            // The state row stores no tag file id, the new revision and no error, stamped with the
            // current time.
            tagDao.upsertFileState(
                PendingTagFileDbIdentity(
                    connectionId,
                    null,
                    revision,
                    if (compatible) "SYNCED" else "UNSUPPORTED",
                    null,
                    System.currentTimeMillis(),
                ),
            )
        }
    }

    /**
     * The operation's simple class name becomes its type, with Create used for a class that has no
     * simple name, such as an anonymous one. The whole operation is stored as JSON.
     */
    suspend fun record(connectionId: String, operation: TagOperation) = database.withTransaction {
        tagDao.upsert(PendingTagOperationDbRecord(connectionId, operation::class.simpleName ?: "Create", operation.tagId, Json.encodeToString(operation), "PENDING", null, System.currentTimeMillis()))
    }

    suspend fun reset(connectionId: String) {
        database.withTransaction {
            // Only records with status PENDING are deleted; the copy and the state row stay.
            tagDao.deleteRecords(connectionId, "PENDING")
        }
    }

    suspend fun recordError(connectionId: String, error: String) {
        database.withTransaction {
            tagDao.markRecordsError(connectionId, error)
        }
    }

    suspend fun markUnavailable(connectionId: String, state: NoteTagAvailability, error: String) {
        database.withTransaction {
            // An empty snapshot clears every tag row and link.
            replaceMirror(connectionId, DesktopTagSnapshot(emptyList(), emptySet()))
            tagDao.markRecordsError(connectionId, error)
            tagDao.upsertFileState(
                PendingTagFileDbIdentity(
                    connectionId,
                    null,
                    "",
                    state.name,
                    error,
                    System.currentTimeMillis(),
                ),
            )
        }
    }

    /**
     * Tags are deleted before links. No transaction is opened here, but both callers in this class
     * run it inside one.
     */
    suspend fun replaceMirror(connectionId: String, state: DesktopTagSnapshot) {
        tagDao.deleteTags(connectionId)
        tagDao.deleteTagLinks(connectionId)
        // Rows and links are inserted in batches of 500.
        state.rows
            .map { NoteTagDbRecord(connectionId, it.tagId, it.order, it.parent, it.name, it.icon) }
            .chunked(500)
            .forEach { tagDao.insertTags(it) }
        // For example, 1200 links are inserted in batches of 500, 500 and 200.
        state.links
            .map { NoteTagLinkDbRecord(connectionId, it.tagId, it.noteId.folder, it.noteId.fileName) }
            .chunked(500)
            .forEach { tagDao.insertTagLinks(it) }
    }
}
