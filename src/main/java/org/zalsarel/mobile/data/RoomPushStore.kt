/*
 * Stores sync outcomes for notes. It captures a server version that conflicts with a local note,
 * marks uploads as synced or failed, and resolves conflicts and notes missing on the server. Each
 * method that changes a note reads it again inside a Room transaction and compares its
 * localRevision with the revision the caller started from. That way a result computed for an older
 * revision does not overwrite a newer edit. The conflict row holds the captured server version,
 * and resolveConflict and resolveRemoteMissing delete it once the note's state is settled.
 */
package org.zalsarel.mobile.data

import androidx.room.withTransaction
import org.zalsarel.mobile.core.SyncState
import unnamed.Note
import unnamed.NoteConflictEntity
import unnamed.NoteConflictInfo
import unnamed.NoteContent
import unnamed.RemoteNote

class RoomPushStore(private val database: ZalsaRelDatabase) : PushStore {
    /**
     * A getter, so each use asks the database for the DAO.
     */
    private val notes get() = database.noteDao()

    /**
     * Both rows are read in one transaction. The result is null unless the note and its captured
     * server version both exist.
     */
    override suspend fun conflict(localId: String) = database.withTransaction {
        val note = notes.note(localId)
        val remote = notes.conflict(localId)
        if (note != null && remote != null) NoteConflictInfo(note, remote) else null
    }

    override suspend fun captureConflict(localId: String, localRevision: Long, remote: RemoteNote) =
        database.withTransaction {
            val note = notes.note(localId)
            // Capture happens only for the revision the caller checked, and only when the note is
            // already in a conflict state. Otherwise nothing is stored and false is returned.
            if (note == null || note.localRevision != localRevision || note.syncState !in CONFLICT_STATES) {
                false
            } else {
                // Server fields that are missing are stored as empty strings and 0.
                notes.insertConflict(
                    NoteConflictEntity(
                        localId, remote.id, remote.title ?: "", remote.content ?: "", remote.category ?: "",
                        remote.modified ?: 0L, remote.etag ?: "", remote.readonly, remote.favorite,
                    ),
                )
                // A read-only server copy makes the conflict read-only. The note is rewritten only
                // when this changes its state.
                val state = if (remote.readonly) SyncState.READ_ONLY_CONFLICT else SyncState.CONFLICT
                if (state != note.syncState) notes.upsert(note.copy(syncState = state))
                true
            }
        }

    override suspend fun markSynced(localId: String, localRevision: Long, remote: RemoteNote) {
        database.withTransaction {
            // A note deleted meanwhile gets nothing written. Fields the server left null fall back
            // to the note's own values.
            val note = notes.note(localId) ?: return@withTransaction
            val title = remote.title ?: note.title
            val content = remote.content ?: note.content
            val category = remote.category ?: note.category
            // Every branch takes the server identity and sets the sync base to what was uploaded.
            val uploaded = note.copy(
                remoteId = remote.id,
                remoteEtag = remote.etag,
                readOnly = remote.readonly,
                lastSyncedTitle = title,
                lastSyncedContent = content,
                lastSyncedCategory = category,
                lastSyncedFavorite = remote.favorite,
                lastSyncError = null,
            )
            // An edit made while the upload ran stays a local change, with what was uploaded as its base.
            notes.upsert(
                if (note.localRevision == localRevision) {
                    // Example: if an upload of revision 3 finishes while the note is still at 3,
                    // the note adopts the server text and modified time. If the note has moved to
                    // 4, its own text is kept.
                    uploaded.copy(
                        title = title,
                        content = content,
                        category = category,
                        favorite = remote.favorite,
                        modifiedAtEpochSeconds = remote.modified ?: note.modifiedAtEpochSeconds,
                        syncState = SyncState.SYNCHRONIZED,
                    )
                } else if (note.syncState == SyncState.LOCALLY_CREATED) {
                    // A created note now has a server id, so its later edit must go up as a
                    // change, not as a new note.
                    uploaded.copy(syncState = SyncState.LOCALLY_MODIFIED)
                } else {
                    uploaded
                },
            )
        }
    }

    override suspend fun markFailed(localId: String, localRevision: Long, message: String, terminalState: SyncState?) {
        database.withTransaction {
            // A note deleted meanwhile gets nothing written.
            val note = notes.note(localId) ?: return@withTransaction
            // A state decided on an older revision does not bind an edit made since.
            notes.markFailed(localId, message, terminalState?.takeIf { note.localRevision == localRevision })
        }
    }

    /**
     * Returns false and changes nothing in four cases: the note is missing, its captured version
     * is missing, it is not in a conflict state, or its revision has moved past expectedRevision.
     */
    override suspend fun resolveConflict(
        localId: String,
        expectedRevision: Long,
        resolvedAtEpochSeconds: Long,
        merged: NoteContent?,
        copy: Note?,
    ): Boolean = database.withTransaction {
        val note = notes.note(localId)
        val remote = notes.conflict(localId)
        if (note == null || remote == null || note.syncState !in CONFLICT_STATES || note.localRevision != expectedRevision) {
            return@withTransaction false
        }
        // The captured server version becomes the base of the note.
        val rebased = note.copy(
            remoteId = remote.remoteId,
            remoteEtag = remote.remoteEtag,
            readOnly = remote.remoteReadOnly,
            lastSyncedTitle = remote.remoteTitle,
            lastSyncedContent = remote.remoteContent,
            lastSyncedCategory = remote.remoteCategory,
            lastSyncedFavorite = remote.remoteFavorite,
            lastSyncError = null,
        )
        // Merged content is used only when the server copy is writable. It becomes a local change
        // one revision higher, so 7 becomes 8, and an upload still running for revision 7 cannot
        // mark it synced. Otherwise the note takes the server version and is synchronized.
        notes.upsert(
            if (merged != null && !remote.remoteReadOnly) {
                rebased.copy(
                    title = merged.title,
                    content = merged.content,
                    category = merged.category,
                    favorite = merged.favorite,
                    modifiedAtEpochSeconds = resolvedAtEpochSeconds,
                    syncState = SyncState.LOCALLY_MODIFIED,
                    localRevision = note.localRevision + 1,
                )
            } else {
                rebased.copy(
                    title = remote.remoteTitle,
                    content = remote.remoteContent,
                    category = remote.remoteCategory,
                    favorite = remote.remoteFavorite,
                    modifiedAtEpochSeconds = remote.remoteModifiedAtEpochSeconds,
                    syncState = SyncState.SYNCHRONIZED,
                )
            },
        )
        notes.deleteConflict(localId)
        // The optional copy keeps its content but loses any server link, so it is uploaded as a
        // new note.
        if (copy != null) notes.upsert(copy.asNewNote())
        true
    }

    /**
     * Acts only on a REMOTE_MISSING note at the expected revision. Recreating strips the server
     * link so the note uploads as new; otherwise the local note is deleted.
     */
    override suspend fun resolveRemoteMissing(localId: String, expectedRevision: Long, recreateRemote: Boolean) =
        database.withTransaction {
            val note = notes.note(localId)
            if (note == null || note.syncState != SyncState.REMOTE_MISSING || note.localRevision != expectedRevision) {
                false
            } else {
                notes.deleteConflict(localId)
                if (recreateRemote) notes.upsert(note.asNewNote()) else notes.deleteNote(localId)
                true
            }
        }

    override suspend fun remove(localId: String) {
        // Only the captured server version is deleted; the note itself stays.
        notes.deleteConflict(localId)
    }

    /** The note as one never uploaded: it goes to the server as a new note. */
    private fun Note.asNewNote() = copy(
        remoteId = null,
        remoteEtag = null,
        readOnly = false,
        syncState = SyncState.LOCALLY_CREATED,
        lastSyncedTitle = null,
        lastSyncedContent = null,
        lastSyncedCategory = null,
        lastSyncedFavorite = null,
        lastSyncError = null,
    )

    private companion object {
        val CONFLICT_STATES = setOf(SyncState.CONFLICT, SyncState.READ_ONLY_CONFLICT)
    }
}
