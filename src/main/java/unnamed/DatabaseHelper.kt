/*
 * Implements the account DAO directly on a RoomDatabase, running raw SQL on the connection that
 * performSuspending or createFlow supplies. Single accounts load through DaoQueryTask, writes run
 * in transactions, and observeAll emits a fresh list whenever the accounts table changes.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow

/** The accounts DAO implementation. */
class DatabaseHelper(val database: RoomDatabase) : AccountDao {

    // Read-only, outside a transaction.
    override suspend fun findById(id: String): Account? {
        return performSuspending(database, true, false, DaoQueryTask(id, 0)) as Account?
    }

    // Writable, inside a transaction.
    override suspend fun upsert(account: Account) {
        // INSERT OR REPLACE swaps any row that conflicts on a unique key for a new row built only
        // from this account's ten fields.
        performSuspending(database, false, true) { connection ->
            connection.update(
                "INSERT OR REPLACE INTO accounts (id, displayName, serverUrl, ssoAccountName, userId, apiVersion, " +
                    "collectionEtag, lastModifiedEpochSeconds, lastSyncError, apiBasePath) " +
                    "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                account.id, account.displayName, account.serverUrl, account.ssoAccountName, account.userId,
                account.apiVersion, account.collectionEtag, account.lastModifiedEpochSeconds,
                account.lastSyncError, account.apiBasePath,
            )
        }
    }

    override fun observeAll(): Flow<List<Account>> =
        createFlow(database, false, arrayOf("accounts")) { connection ->
            connection.query("SELECT id FROM accounts ORDER BY displayName COLLATE NOCASE, id") { it.getText(0) }
                .mapNotNull { DaoQueryTask(it, 0).invoke(connection) as Account? }
        }

    override suspend fun setLastSyncError(id: String, error: String?) {
        // A null error stores SQL NULL, and an unknown id changes no rows without failing.
        performSuspending(database, false, true) { connection ->
            connection.update("UPDATE accounts SET lastSyncError = ? WHERE id = ?", error, id)
        }
    }

    override suspend fun updateCollection(id: String, collectionEtag: String?, lastModifiedEpochSeconds: Long) {
        performSuspending(database, false, true) { connection ->
            connection.update(
                "UPDATE accounts SET collectionEtag = ?, lastModifiedEpochSeconds = ? WHERE id = ?",
                collectionEtag, lastModifiedEpochSeconds, id,
            )
        }
    }

    override suspend fun removeLocalData(id: String) {
        performSuspending(database, false, true) { connection ->
            connection.update(
                "DELETE FROM note_conflicts WHERE localId IN (SELECT localId FROM notes WHERE accountId = ?)", id,
            )
            for (table in listOf("notes", "sync_diagnostics", "note_tags", "note_tag_links", "pending_tag_operations", "tag_files")) {
                connection.update("DELETE FROM $table WHERE accountId = ?", id)
            }
            // Runs last on this connection, inside the same transaction, after every child row is
            // gone.
            DaoQueryTask(id, 1).invoke(connection)
        }
    }
}
