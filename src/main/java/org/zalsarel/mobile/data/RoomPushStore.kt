package org.zalsarel.mobile.data

import androidx.room.withTransaction
import org.zalsarel.mobile.core.SyncState
import unnamed.ConflictResolution
import unnamed.RemoteNote
import unnamed.RemoteNoteState

/**
 * Each call runs one push DAO operation in its own transaction, so that call's reads and writes
 * for a note commit together.
 */
class RoomPushStore(private val database: ZalsaRelDatabase) {
    suspend fun conflict(connectionId: String) = database.withTransaction {
        database.pushDao().conflict(connectionId)
    }

    suspend fun captureConflict(connectionId: String, localId: Long, read: RemoteNoteState) =
        database.withTransaction {
            database.pushDao().captureConflict(connectionId, localId, read)
        }

    suspend fun applySuccess(connectionId: String, localId: Long, result: RemoteNoteState) {
        database.withTransaction {
            database.pushDao().applySuccess(connectionId, localId, result)
        }
    }

    suspend fun recordFailure(connectionId: String, localId: Long, message: String, recoverable: SyncState) {
        database.withTransaction {
            // The DAO takes the state before the message, the reverse of this method's parameters.
            database.pushDao().recordFailure(connectionId, localId, recoverable, message)
        }
    }

    /**
     * The timestamp moves to the DAO's last parameter, after the resolution.
     */
    suspend fun resolveConflict(connectionId: String, localId: Long, body: String, timestampMillis: Long, remote: RemoteNote, resolution: ConflictResolution) = database.withTransaction {
        database.pushDao().resolveConflict(connectionId, localId, body, remote, resolution, timestampMillis)
    }

    suspend fun resolveRemoteMissing(connectionId: String, localId: Long, local: Boolean) = database.withTransaction {
        database.pushDao().resolveRemoteMissing(connectionId, localId, local)
    }
}
