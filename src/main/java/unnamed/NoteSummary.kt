package unnamed

import org.zalsarel.mobile.core.SyncState

/** One row of the note list: a note without its full content, with the first 500 characters as excerpt. */
data class NoteSummary(
    val localId: String,
    val accountId: String,
    val remoteId: Long?,
    val title: String,
    val category: String,
    val modifiedAtEpochSeconds: Long,
    val favorite: Boolean,
    val syncState: SyncState,
    val excerpt: String,
    val lastSyncedTitle: String?,
    val lastSyncedCategory: String?,
)
