/*
 * Keeps an account's local copy of its tags, its tag-to-note links and its queue of pending tag
 * changes in three tables, all keyed by accountId. Every call goes through Room's connection
 * helpers. Reads run read-only without a transaction, and each write call runs in its own
 * transaction. The observe methods return flows that run the same readTags and readLinks queries
 * again whenever their one table is invalidated. Pending rows are listed with their ids, so
 * deletePendingOperations can remove exactly the rows that were read.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow

/** The DAO of note_tags, note_tag_links and pending_tag_operations: the local mirror of the tag file. */
class TagDao(private val database: RoomDatabase) {

    /**
     * Returns the tags ordered by id, so the same table state always gives the same list order.
     */
    suspend fun tags(accountId: String): List<TagRow> =
        performSuspending(database, true, false) { readTags(it, accountId) }

    suspend fun links(accountId: String): List<LinkRow> =
        performSuspending(database, true, false) { readLinks(it, accountId) }

    /**
     * Only note_tags is watched, so a change to the links alone does not make this flow emit
     * again; observeLinks covers the links.
     */
    fun observeTags(accountId: String): Flow<List<TagRow>> =
        createFlow(database, false, arrayOf("note_tags")) { readTags(it, accountId) }

    fun observeLinks(accountId: String): Flow<List<LinkRow>> =
        createFlow(database, false, arrayOf("note_tag_links")) { readLinks(it, accountId) }

    /**
     * All rows go in one transaction, so if one insert throws, the whole batch is rolled back. A
     * row whose key already exists is replaced instead of making the insert fail. An empty list
     * writes nothing.
     */
    suspend fun insertTags(tags: List<TagRow>) {
        performSuspending(database, false, true) { connection ->
            for (tag in tags) {
                connection.update(
                    "INSERT OR REPLACE INTO note_tags (accountId, id, name, parentId, color, priority) " +
                        "VALUES (?, ?, ?, ?, ?, ?)",
                    tag.accountId, tag.id, tag.name, tag.parentId, tag.color, tag.priority,
                )
            }
        }
    }

    /**
     * Works like insertTags: a link that already exists is replaced, so inserting the same link
     * twice leaves one row.
     */
    suspend fun insertLinks(links: List<LinkRow>) {
        performSuspending(database, false, true) { connection ->
            for (link in links) {
                connection.update(
                    "INSERT OR REPLACE INTO note_tag_links (accountId, tagId, fileName, subFolderPath) VALUES (?, ?, ?, ?)",
                    link.accountId, link.tagId, link.fileName, link.subFolderPath,
                )
            }
        }
    }

    /**
     * Each delete matches all four columns, so only that exact tag on that exact note file is
     * removed. Rows that match nothing are skipped without error.
     */
    suspend fun deleteLinks(links: List<LinkRow>) {
        performSuspending(database, false, true) { connection ->
            for (link in links) {
                connection.update(
                    "DELETE FROM note_tag_links WHERE accountId = ? AND tagId = ? AND fileName = ? AND subFolderPath = ?",
                    link.accountId, link.tagId, link.fileName, link.subFolderPath,
                )
            }
        }
    }

    /**
     * Only this account's tags are removed; its links and pending operations stay.
     */
    suspend fun clearTags(accountId: String) {
        performSuspending(database, false, true) { it.update("DELETE FROM note_tags WHERE accountId = ?", accountId) }
    }

    suspend fun clearLinks(accountId: String) {
        performSuspending(database, false, true) { it.update("DELETE FROM note_tag_links WHERE accountId = ?", accountId) }
    }

    /** The account's pending operations, oldest first. */
    suspend fun pendingTagOperations(accountId: String): List<PendingOperationRow> =
        performSuspending(database, true, false) { connection ->
            connection.query(
                "SELECT id, accountId, operationType, fileName, subFolderPath, path, targetFileName, " +
                    "targetSubFolderPath FROM pending_tag_operations WHERE accountId = ? ORDER BY id",
                accountId,
            ) { row ->
                PendingOperationRow(
                    row.getText(1), row.getText(2), row.getText(3), row.getText(4), row.textOrNull(5),
                    row.textOrNull(6), row.textOrNull(7), row.getLong(0),
                )
            }
        }

    /**
     * The entry's id is not written, so its default of 0 never reaches the table. The stored row
     * gets its id from the table, and pendingTagOperations lists rows in the order of those ids.
     */
    suspend fun insertPendingEntry(entry: PendingOperationRow) {
        performSuspending(database, false, true) { connection ->
            connection.update(
                "INSERT INTO pending_tag_operations (accountId, operationType, fileName, subFolderPath, path, " +
                    "targetFileName, targetSubFolderPath) VALUES (?, ?, ?, ?, ?, ?, ?)",
                entry.accountId, entry.operationType, entry.fileName, entry.subFolderPath, entry.path,
                entry.targetFileName, entry.targetSubFolderPath,
            )
        }
    }

    suspend fun deletePendingOperations(ids: List<Long>) {
        // An empty list returns before any statement is built or any transaction is opened.
        if (ids.isEmpty()) return
        // Deletes all the given ids in one statement, with one bound argument per id.
        performSuspending(database, false, true) { connection ->
            connection.update("DELETE FROM pending_tag_operations WHERE id IN (${placeholders(ids.size)})", *ids.toTypedArray())
        }
    }

    suspend fun clearPendingOperations(accountId: String) {
        performSuspending(database, false, true) {
            it.update("DELETE FROM pending_tag_operations WHERE accountId = ?", accountId)
        }
    }

    /**
     * The priority is read as a long and narrowed to Int. Color is the only column that may be
     * null.
     */
    private fun readTags(connection: androidx.sqlite.SQLiteConnection, accountId: String): List<TagRow> =
        connection.query(
            "SELECT accountId, id, name, parentId, color, priority FROM note_tags WHERE accountId = ? ORDER BY id",
            accountId,
        ) { TagRow(it.getText(0), it.getLong(1), it.getText(2), it.getLong(3), it.textOrNull(4), it.getLong(5).toInt()) }

    /**
     * Sorted by tag, then folder, then file name, so each tag's notes come out grouped and in a
     * stable order.
     */
    private fun readLinks(connection: androidx.sqlite.SQLiteConnection, accountId: String): List<LinkRow> =
        connection.query(
            "SELECT accountId, tagId, fileName, subFolderPath FROM note_tag_links WHERE accountId = ? " +
                "ORDER BY tagId, subFolderPath, fileName",
            accountId,
        ) { LinkRow(it.getText(0), it.getLong(1), it.getText(2), it.getText(3)) }
}
