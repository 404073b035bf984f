package unnamed

import org.zalsarel.mobile.core.SyncState

/** What a pull needs to know of a stored note that exists on the server. */
data class NoteSyncInfo(
    val localId: String,
    val remoteId: Long,
    val category: String,
    val syncState: SyncState,
)
