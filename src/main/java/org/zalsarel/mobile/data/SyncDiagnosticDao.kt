/*
 * A Room DAO for the sync_diagnostics table. record inserts an entry and prunes to the newest rows
 * in one transaction, ordering by occurredAtEpochSeconds and then by id, which is the same order
 * list returns.
 */
package org.zalsarel.mobile.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import unnamed.SyncDiagnosticEntity

@Dao
interface SyncDiagnosticDao {
    /**
     * With a limit of 20 and 21 rows, only the oldest row is deleted. A limit of 0 deletes every
     * row, including the one just inserted.
     */
    @Transaction
    suspend fun record(diagnostic: SyncDiagnosticEntity, limit: Int) {
        insertDiagnostic(diagnostic)
        pruneDiagnostics(limit)
    }

    @Insert
    suspend fun insertDiagnostic(diagnostic: SyncDiagnosticEntity)

    /**
     * id breaks ties on equal timestamps, so exactly the limit survives.
     */
    @Query(
        """
        DELETE FROM sync_diagnostics
        WHERE id NOT IN (
            SELECT id FROM sync_diagnostics
            ORDER BY occurredAtEpochSeconds DESC, id DESC
            LIMIT :limit
        )
        """,
    )
    suspend fun pruneDiagnostics(limit: Int)

    @Query("SELECT * FROM sync_diagnostics ORDER BY occurredAtEpochSeconds DESC, id DESC")
    suspend fun list(): List<SyncDiagnosticEntity>

    @Query("DELETE FROM sync_diagnostics")
    suspend fun clear()
}
