/*
 * Implements NoteDao over a RoomDatabase with raw SQL on the notes and note_conflicts tables.
 * Reads call performSuspending as read-only with no transaction; writes use the writer and run
 * their statement in a transaction. The observe methods build Flows with createFlow that re-run
 * their query whenever Room reports the notes table changed, so changes to note_conflicts alone do
 * not re-emit. Some operations hand off to query objects (NoteQuery, DaoQueryTask,
 * NoteByRemoteIdQuery, FavoriteUpdate), several given a numeric code, and the batch operations run
 * NoteDao's default implementations inside one transaction.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow
import org.zalsarel.mobile.core.SyncState
import org.zalsarel.mobile.data.NoteDao

/**
 * The notes DAO: the statements of the notes and note_conflicts tables, written by hand in the
 * shape Room generates (each call runs its statement on a connection from [database]).
 */
class NoteTransactions(
    val database: RoomDatabase
) : NoteDao {

    /**
     * The SQL compares syncState against literals such as 'PENDING_DELETION', so stored states
     * must be the text these converters produce.
     */
    @JvmField
    val converters = Converters()

    /**
     * The note is deleted in a write transaction.
     */
    override suspend fun deleteNote(id: String) {
        performSuspending(database, false, true, DaoQueryTask(id, this, (-1).toByte()))
    }

    override suspend fun note(id: String): Note? {
        // Resolves to null when no row has this localId.
        return performSuspending(database, true, false, NoteQuery(id, this, NoteQuery.LOAD_NOTE)) as Note?
    }

    /**
     * INSERT OR REPLACE overwrites a row that clashes on a unique key. The 17 arguments must stay
     * in the same order as the 17 listed columns.
     */
    override suspend fun upsert(note: Note) {
        performSuspending(database, false, true) { connection ->
            connection.update(
                "INSERT OR REPLACE INTO notes (localId, accountId, remoteId, title, content, category, " +
                    "modifiedAtEpochSeconds, remoteEtag, readOnly, favorite, syncState, lastSyncedTitle, " +
                    "lastSyncedContent, lastSyncedCategory, lastSyncedFavorite, lastSyncError, localRevision) " +
                    "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                note.localId, note.accountId, note.remoteId, note.title, note.content, note.category,
                note.modifiedAtEpochSeconds, note.remoteEtag, note.readOnly, note.favorite,
                converters.fromSyncState(note.syncState), note.lastSyncedTitle, note.lastSyncedContent,
                note.lastSyncedCategory, note.lastSyncedFavorite, note.lastSyncError, note.localRevision,
            )
        }
    }

    /**
     * EXISTS yields 0 or 1, mapped to a Boolean from the single row. Notes pending deletion are
     * ignored, so their title counts as free.
     */
    override suspend fun titleExistsInFolder(accountId: String, category: String, title: String): Boolean =
        performSuspending(database, true, false) { connection ->
            connection.query(
                "SELECT EXISTS(SELECT 1 FROM notes WHERE accountId = ? AND category = ? AND title = ? " +
                    "AND syncState != 'PENDING_DELETION')",
                accountId, category, title,
            ) { it.getLong(0) != 0L }.first()
        }

    /**
     * Applies to the row whatever its state or readOnly flag. A note with no remoteId is marked
     * LOCALLY_CREATED, otherwise LOCALLY_MODIFIED, and localRevision goes up by one. Returns the
     * number of rows changed, which is 0 for an unknown id.
     */
    override suspend fun updateCategory(id: String, targetRelpath: String): Int =
        performSuspending(database, false, true) { connection ->
            connection.update(
                "UPDATE notes SET category = ?, localRevision = localRevision + 1, " +
                    "syncState = CASE WHEN remoteId IS NULL THEN 'LOCALLY_CREATED' ELSE 'LOCALLY_MODIFIED' END " +
                    "WHERE localId = ?",
                targetRelpath, id,
            )
        }

    /**
     * Re-runs NoteQuery with code 3 for the account on each notes change; the result is cast
     * unchecked to summaries.
     */
    override fun observeActive(accountId: String): Flow<List<NoteSummary>> =
        createFlow(database, false, arrayOf("notes")) { connection ->
            @Suppress("UNCHECKED_CAST")
            NoteQuery(accountId, this, 3).invoke(connection) as List<NoteSummary>
        }

    /**
     * Emits null while no row has this id.
     */
    override fun observeById(id: String): Flow<Note?> =
        createFlow(database, false, arrayOf("notes")) { connection ->
            NoteQuery(id, this, NoteQuery.LOAD_NOTE).invoke(connection) as Note?
        }

    /**
     * Filters by account, optional folder and a substring of the title or, when includeContent is
     * set, the content. Notes pending deletion are left out. query is wrapped as "%query%"; for
     * example, "ab" matches "crab". Because of ESCAPE '\', a % or _ in query acts as a wildcard
     * unless preceded by a backslash.
     */
    override fun observeSearch(
        accountId: String,
        restrictToFolder: Boolean,
        folderPath: String,
        likePrefix: String?,
        query: String,
        includeContent: Boolean,
        sortOrdinal: Int,
    ): Flow<List<NoteSummary>> = createFlow(database, false, arrayOf("notes")) { connection ->
        val pattern = "%$query%"
        // The 11 arguments bind in placeholder order, with likePrefix bound twice, pattern twice
        // and sortOrdinal three times. When restrictToFolder compares equal to 0, every category
        // passes. Sorting puts favorites first, and only the CASE matching sortOrdinal is
        // non-null: 0 sorts newest first, 1 sorts title A–Z case-insensitively, and 2 sorts Z–A.
        // Then modification time and localId break ties. Column indexes follow SUMMARY_COLUMNS,
        // with remoteId, lastSyncedTitle and lastSyncedCategory read as nullable.
        connection.query(
            "SELECT $SUMMARY_COLUMNS FROM notes WHERE accountId = ? AND syncState != 'PENDING_DELETION' " +
                "AND (? = 0 OR category = ? OR (? IS NOT NULL AND category LIKE ? ESCAPE '\\')) " +
                "AND (title LIKE ? ESCAPE '\\' OR (? = 1 AND content LIKE ? ESCAPE '\\')) " +
                "ORDER BY favorite DESC, " +
                "CASE WHEN ? = 0 THEN modifiedAtEpochSeconds END DESC, " +
                "CASE WHEN ? = 1 THEN title END COLLATE NOCASE ASC, " +
                "CASE WHEN ? = 2 THEN title END COLLATE NOCASE DESC, " +
                "modifiedAtEpochSeconds DESC, localId ASC",
            accountId, restrictToFolder, folderPath, likePrefix, likePrefix, pattern, includeContent, pattern,
            sortOrdinal, sortOrdinal, sortOrdinal,
        ) { row ->
            NoteSummary(
                row.getText(0), row.getText(1), if (row.isNull(2)) null else row.getLong(2), row.getText(3),
                row.getText(4), row.getLong(5), row.getLong(6) != 0L, converters.toSyncState(row.getText(7)),
                row.getText(8), row.textOrNull(9), row.textOrNull(10),
            )
        }
    }

    /**
     * Lists each category once, case-insensitively sorted; a folder disappears once all its notes
     * are pending deletion.
     */
    override fun observeFolders(accountId: String): Flow<List<String>> =
        createFlow(database, false, arrayOf("notes")) { connection ->
            connection.query(
                "SELECT DISTINCT category FROM notes WHERE accountId = ? AND syncState != 'PENDING_DELETION' " +
                    "ORDER BY category COLLATE NOCASE",
                accountId,
            ) { it.getText(0) }
        }

    @Suppress("UNCHECKED_CAST")
    override suspend fun readPendingLocalNotes(accountId: String): List<Note> =
        performSuspending(database, true, false, NoteQuery(accountId, this, NoteQuery.DIRTY_NOTES)) as List<Note>

    @Suppress("UNCHECKED_CAST")
    override suspend fun findPendingDeletion(accountId: String): List<Note> =
        performSuspending(database, true, false, NoteQuery(accountId, this, NoteQuery.PENDING_DELETIONS)) as List<Note>

    override suspend fun noteByRemoteId(accountId: String, remoteId: Long): Note? =
        performSuspending(database, true, false, NoteByRemoteIdQuery(accountId, remoteId, this)) as Note?

    @Suppress("UNCHECKED_CAST")
    override suspend fun syncInfo(accountId: String): List<NoteSyncInfo> =
        performSuspending(database, true, false, DaoQueryTask(accountId, this, 27)) as List<NoteSyncInfo>

    override suspend fun startEditing(id: String): Int =
        performSuspending(database, false, true, DaoQueryTask(id, this, 23)) as Int

    override suspend fun retry(id: String): Int =
        performSuspending(database, false, true, DaoQueryTask(id, this, 24)) as Int

    /**
     * An empty id list returns 0 without opening a connection. Otherwise the ids bind after
     * accountId into the IN list, so only that account's notes are marked, and the count of marked
     * rows is returned.
     */
    override suspend fun markForDeletion(accountId: String, ids: List<String>): Int =
        if (ids.isEmpty()) 0 else performSuspending(database, false, true) { connection ->
            connection.update(
                "UPDATE notes SET syncState = 'PENDING_DELETION' WHERE accountId = ? " +
                    "AND localId IN (${placeholders(ids.size)})",
                accountId, *ids.toTypedArray(),
            )
        }

    override suspend fun deleteSynchronized(accountId: String) {
        performSuspending(database, false, true, DaoQueryTask(accountId, this, 25))
    }

    override suspend fun markRemoteMissing(id: String) {
        performSuspending(database, false, true, DaoQueryTask(this, id))
    }

    override suspend fun updateFavorite(id: String, favorite: Boolean): Int =
        performSuspending(database, false, true, FavoriteUpdate(id, favorite)) as Int

    override suspend fun updateTitle(id: String, title: String, updatedAt: Long): Int =
        edit("title = ?", id, title, updatedAt)

    override suspend fun updateContent(id: String, content: String, updatedAt: Long): Int =
        edit("content = ?", id, content, updatedAt)

    override suspend fun updateTitleAndContent(id: String, title: String, content: String, updatedAt: Long): Int =
        edit("title = ?, content = ?", id, title, content, updatedAt)

    /**
     * A local edit: sets the columns of [assignments] to [values] and the modification time, bumps
     * localRevision and queues the note for upload. A note in a conflict state keeps its state (its
     * edit is the local side of the conflict), as does a FAILED note that never reached the server.
     * Read-only notes take no edits, except while in READ_ONLY_CONFLICT.
     */
    private suspend fun edit(assignments: String, id: String, vararg values: Any?): Int =
        performSuspending(database, false, true) { connection ->
            connection.update(
                "UPDATE notes SET $assignments, modifiedAtEpochSeconds = ?, localRevision = localRevision + 1, " +
                    "syncState = CASE " +
                    "WHEN syncState IN ('CONFLICT', 'REMOTE_MISSING', 'READ_ONLY_CONFLICT') THEN syncState " +
                    "WHEN syncState = 'FAILED' AND remoteId IS NULL THEN syncState " +
                    "WHEN remoteId IS NULL THEN 'LOCALLY_CREATED' ELSE 'LOCALLY_MODIFIED' END " +
                    "WHERE localId = ? AND syncState != 'PENDING_DELETION' " +
                    "AND (readOnly = 0 OR syncState = 'READ_ONLY_CONFLICT')",
                *values, id,
            )
        }

    /**
     * Writes the time and state directly, without touching localRevision or the edited columns.
     */
    override suspend fun restoreState(id: String, modifiedAt: Long, syncState: SyncState): Int =
        performSuspending(database, false, true) { connection ->
            connection.update(
                "UPDATE notes SET modifiedAtEpochSeconds = ?, syncState = ? WHERE localId = ?",
                modifiedAt, converters.fromSyncState(syncState), id,
            )
        }

    /**
     * COALESCE keeps the current syncState when terminalState is null, so only lastSyncError
     * changes; a non-null terminalState replaces the state.
     */
    override suspend fun markFailed(id: String, message: String, terminalState: SyncState?): Int =
        performSuspending(database, false, true) { connection ->
            connection.update(
                "UPDATE notes SET lastSyncError = ?, syncState = COALESCE(?, syncState) WHERE localId = ?",
                message, terminalState?.let(converters::fromSyncState), id,
            )
        }

    /**
     * Read-only lookup; null is cast through when no conflict row is found.
     */
    override suspend fun conflict(id: String): NoteConflictEntity? =
        performSuspending(database, true, false, DaoQueryTask(id, this, 22)) as NoteConflictEntity?

    override suspend fun insertConflict(conflict: NoteConflictEntity) {
        // INSERT OR REPLACE overwrites a conflict row that clashes on a unique key, so storing a
        // newer remote side replaces the old one.
        performSuspending(database, false, true) { connection ->
            connection.update(
                "INSERT OR REPLACE INTO note_conflicts (localId, remoteId, remoteTitle, remoteContent, " +
                    "remoteCategory, remoteModifiedAtEpochSeconds, remoteEtag, remoteReadOnly, remoteFavorite) " +
                    "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                conflict.localId, conflict.remoteId, conflict.remoteTitle, conflict.remoteContent,
                conflict.remoteCategory, conflict.remoteModifiedAtEpochSeconds, conflict.remoteEtag,
                conflict.remoteReadOnly, conflict.remoteFavorite,
            )
        }
    }

    override suspend fun deleteConflict(id: String) {
        performSuspending(database, false, true, DaoQueryTask(id, this, 21))
    }

    // The all-or-nothing batch operations run in one transaction, as Room runs @Transaction methods.
    override suspend fun duplicateNotes(accountId: String, ids: List<String>, now: Long): Int =
        performInTransactionSuspending(database) { super.duplicateNotes(accountId, ids, now) }

    /**
     * super is NoteDao's default implementation; if it throws, every category change it made is
     * rolled back.
     */
    override suspend fun recategorizeNotes(accountId: String, categories: Map<String, String>): Int =
        performInTransactionSuspending(database) { super.recategorizeNotes(accountId, categories) }

    override suspend fun transferNotes(
        accountId: String,
        ids: List<String>,
        targetCategory: String,
        copy: Boolean,
        now: Long,
    ): Int = performInTransactionSuspending(database) {
        // A copy or move of several notes commits together or not at all.
        super.transferNotes(accountId, ids, targetCategory, copy, now)
    }

    /**
     * The order of SUMMARY_COLUMNS fixes the row indexes 0–10 read in observeSearch. excerpt holds
     * at most the first 500 characters of content, since substr counts from 1.
     */
    private companion object {
        /** The SELECT list of NoteQuery's summary query. */
        const val SUMMARY_COLUMNS = "localId, accountId, remoteId, title, category, modifiedAtEpochSeconds, " +
            "favorite, syncState, substr(content, 1, 500) AS excerpt, lastSyncedTitle, lastSyncedCategory"
    }
}
