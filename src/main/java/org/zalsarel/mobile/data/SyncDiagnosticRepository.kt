package org.zalsarel.mobile.data

import unnamed.SyncDiagnosticEntity

/** The recorded sync failures, for the diagnostic report. */
interface SyncDiagnosticRepository {
    /** Records one diagnostic (its id is assigned); only the 20 newest are kept. */
    suspend fun insert(diagnostic: SyncDiagnosticEntity)

    /** Newest first. */
    suspend fun list(): List<SyncDiagnosticEntity>

    suspend fun clear()
}
