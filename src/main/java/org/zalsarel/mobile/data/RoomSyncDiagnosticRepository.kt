/*
 * Hands diagnostics to the DAO, which keeps only the 20 newest after each insert; list and clear
 * pass straight through.
 */
package org.zalsarel.mobile.data

import unnamed.SyncDiagnosticEntity

class RoomSyncDiagnosticRepository(
    private val diagnosticDao: SyncDiagnosticDao,
) : SyncDiagnosticRepository {
    override suspend fun insert(diagnostic: SyncDiagnosticEntity) {
        diagnosticDao.record(diagnostic, 20)
    }

    override suspend fun list(): List<SyncDiagnosticEntity> = diagnosticDao.list()

    override suspend fun clear() = diagnosticDao.clear()
}
