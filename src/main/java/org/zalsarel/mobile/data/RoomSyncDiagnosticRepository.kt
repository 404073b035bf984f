package org.zalsarel.mobile.data

import unnamed.SyncDiagnostic
import unnamed.SyncDiagnosticDbRecord

class RoomSyncDiagnosticRepository(
    private val diagnosticDao: SyncDiagnosticDao,
) {
    suspend fun record(diagnostic: SyncDiagnostic) {
        // Keeps only the 20 newest diagnostics, and older ones are pruned in the same call.
        diagnosticDao.record(
            SyncDiagnosticDbRecord(
                diagnostic.connectionId,
                diagnostic.category,
                diagnostic.operation,
                diagnostic.message,
                diagnostic.occurredAtMillis,
                diagnostic.correlationId,
            ),
            20,
        )
    }

    /**
     * Newest first, in the DAO's ordering.
     */
    suspend fun list(): List<SyncDiagnostic> =
        diagnosticDao.list().map {
            SyncDiagnostic(it.connectionId, it.category, it.operation, it.message, it.occurredAtMillis, it.correlationId)
        }
}
