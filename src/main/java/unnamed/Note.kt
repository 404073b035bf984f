package unnamed

import org.zalsarel.mobile.core.SyncState

/**
 * A stored note: one row of the notes table. The lastSynced* fields hold the server's version at
 * the last successful sync, the base of a three-way merge.
 */
data class Note(
    val localId: String,
    val accountId: String,
    val remoteId: Long?,
    val title: String,
    val content: String,
    val category: String,
    val modifiedAtEpochSeconds: Long,
    val remoteEtag: String?,
    val readOnly: Boolean,
    val favorite: Boolean,
    val syncState: SyncState,
    val lastSyncedTitle: String?,
    val lastSyncedContent: String?,
    val lastSyncedCategory: String?,
    val lastSyncedFavorite: Boolean?,
    val lastSyncError: String?,
    val localRevision: Long,
)

/** A note may move to another folder unless it is read-only or waits for a conflict decision. */
fun isMovable(note: Note): Boolean = !note.readOnly &&
    note.syncState != SyncState.CONFLICT &&
    note.syncState != SyncState.READ_ONLY_CONFLICT &&
    note.syncState != SyncState.REMOTE_MISSING
