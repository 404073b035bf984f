/*
 * Stores and reads one account's tag-file state in tag_files: the state name, the etag, whether
 * the file is writable, and the last error. Reads run read-only and writes run in their own
 * transaction through Room's helpers. observeFileState runs the same read again each time
 * tag_files is invalidated.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow

/** The DAO of tag_files: per account, the state of its desktop tag file. */
class TagFileDao(private val database: RoomDatabase) {

    suspend fun fileState(accountId: String): FileStateRecord? =
        performSuspending(database, true, false) { read(it, accountId) }

    fun observeFileState(accountId: String): Flow<FileStateRecord?> =
        createFlow(database, false, arrayOf("tag_files")) { read(it, accountId) }

    /**
     * A row whose key already exists is replaced, so saving a new state overwrites the old one
     * instead of failing. The writable flag is bound as a Boolean.
     */
    suspend fun insertFileState(record: FileStateRecord) {
        performSuspending(database, false, true) { connection ->
            connection.update(
                "INSERT OR REPLACE INTO tag_files (accountId, state, etag, writable, error) VALUES (?, ?, ?, ?, ?)",
                record.accountId, record.state, record.etag, record.writable, record.error,
            )
        }
    }

    suspend fun clearFileState(accountId: String) {
        performSuspending(database, false, true) { it.update("DELETE FROM tag_files WHERE accountId = ?", accountId) }
    }

    /**
     * Takes the first matching row, or null when the account has none. Writable is true for any
     * nonzero stored value.
     */
    private fun read(connection: androidx.sqlite.SQLiteConnection, accountId: String): FileStateRecord? =
        connection.query(
            "SELECT accountId, state, etag, writable, error FROM tag_files WHERE accountId = ?",
            accountId,
        ) { FileStateRecord(it.getText(0), it.getText(1), it.textOrNull(2), it.getLong(3) != 0L, it.textOrNull(4)) }
            .firstOrNull()
}
