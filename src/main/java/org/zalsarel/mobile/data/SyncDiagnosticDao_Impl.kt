/*
 * Implements the diagnostics DAO with hand-written SQL over the sync_diagnostics table. Writes run
 * as write transactions and list runs as a read-only query. record runs the interface's own record
 * inside a single transaction, so the calls it makes on this DAO commit or fail together.
 */
package org.zalsarel.mobile.data

import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import org.zalsarel.mobile.core.SyncDiagnosticSource
import unnamed.SyncDiagnosticEntity
import unnamed.query
import unnamed.update

/** The sync diagnostics DAO implementation. */
class SyncDiagnosticDao_Impl(private val database: RoomDatabase) : SyncDiagnosticDao {

    override suspend fun record(diagnostic: SyncDiagnosticEntity, limit: Int) {
        performInTransactionSuspending(database) { super.record(diagnostic, limit) }
    }

    /** The id is assigned by the table; the given one is ignored. */
    override suspend fun insertDiagnostic(diagnostic: SyncDiagnosticEntity) {
        // The source is stored by enum name and list reads it back with valueOf, so renaming a
        // SyncDiagnosticSource constant makes such stored rows fail to load.
        performSuspending(database, false, true) { connection ->
            connection.update(
                "INSERT INTO sync_diagnostics (accountId, occurredAtEpochSeconds, source, category, details) " +
                    "VALUES (?, ?, ?, ?, ?)",
                diagnostic.accountId, diagnostic.occurredAtEpochSeconds, diagnostic.source.name,
                diagnostic.category, diagnostic.details,
            )
        }
    }

    override suspend fun pruneDiagnostics(limit: Int) {
        // Keeps the limit newest rows, with ties on time broken by the higher id: limit 20 over 23
        // rows deletes the 3 oldest. Limit 0 deletes every row, while a negative limit means no
        // limit in SQLite, so nothing is deleted.
        performSuspending(database, false, true) { connection ->
            connection.update(
                "DELETE FROM sync_diagnostics WHERE id NOT IN (SELECT id FROM sync_diagnostics " +
                    "ORDER BY occurredAtEpochSeconds DESC, id DESC LIMIT ?)",
                limit,
            )
        }
    }

    override suspend fun list(): List<SyncDiagnosticEntity> =
        performSuspending(database, true, false) { connection ->
            connection.query(
                "SELECT id, accountId, occurredAtEpochSeconds, source, category, details FROM sync_diagnostics " +
                    "ORDER BY occurredAtEpochSeconds DESC, id DESC",
            ) { row ->
                SyncDiagnosticEntity(
                    row.getLong(0), row.getText(1), row.getLong(2), SyncDiagnosticSource.valueOf(row.getText(3)),
                    row.getText(4), row.getText(5),
                )
            }
        }

    /**
     * Clears the diagnostics of every account, not just one.
     */
    override suspend fun clear() {
        performSuspending(database, false, true) { connection ->
            connection.update("DELETE FROM sync_diagnostics")
        }
    }
}
