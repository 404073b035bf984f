/*
 * Applies a pull to the Room tables in three steps. First each note that came with fields is
 * inserted or refreshed, then local notes missing from the listing are deleted or flagged by sync
 * state, and last the account's pull position is stored. The JvmName makes Java see both functions
 * as static members of PullTransactions.
 */
@file:JvmName("PullTransactions")

package org.zalsarel.mobile.data

import java.util.UUID
import org.zalsarel.mobile.core.SyncState
import unnamed.Note
import unnamed.PullResult

/** The body of [RoomPullStore.applyPull]; runs inside its transaction. */
suspend fun applyPull(store: RoomPullStore, accountId: String, result: PullResult) {
    val notes = store.database.noteDao()
    for (remote in result.notes) {
        // A note listed by id alone did not change since the last pull.
        if (remote.title == null && remote.content == null) continue
        // The note is matched by server id within the account; null means it is not stored here
        // yet.
        val local = notes.noteByRemoteId(accountId, remote.id)
        if (local == null) {
            // A new note gets a random local id, empty strings for missing fields and 0 for a
            // missing time. Its last-synced fields equal its values, so it carries no local
            // change.
            val title = remote.title ?: ""
            val content = remote.content ?: ""
            val category = remote.category ?: ""
            notes.upsert(
                Note(
                    UUID.randomUUID().toString(), accountId, remote.id, title, content, category,
                    remote.modified ?: 0L, remote.etag, remote.readonly, remote.favorite, SyncState.SYNCHRONIZED,
                    title, content, category, remote.favorite, null, 0L,
                ),
            )
        } else if (local.syncState == SyncState.SYNCHRONIZED) {
            // Fields the server left out keep their local value: title "A" with content null
            // changes only the title.
            val title = remote.title ?: local.title
            val content = remote.content ?: local.content
            val category = remote.category ?: local.category
            notes.upsert(
                local.copy(
                    title = title,
                    content = content,
                    category = category,
                    modifiedAtEpochSeconds = remote.modified ?: local.modifiedAtEpochSeconds,
                    remoteEtag = remote.etag,
                    readOnly = remote.readonly,
                    favorite = remote.favorite,
                    lastSyncedTitle = title,
                    lastSyncedContent = content,
                    lastSyncedCategory = category,
                    lastSyncedFavorite = remote.favorite,
                ),
            )
        }
        // A note with local changes keeps them: its upload sends the etag it was based on, and the
        // server reports a conflict when its copy changed too.
    }
    // The set is built from every listed note, including the id-only ones skipped above, so
    // unchanged notes are not taken for deleted.
    val onServer = result.notes.mapTo(HashSet()) { it.id }
    for (info in notes.syncInfo(accountId)) {
        if (info.remoteId in onServer) continue
        when (info.syncState) {
            // Nothing local is kept, so the captured conflict goes along with the note.
            SyncState.SYNCHRONIZED, SyncState.PENDING_DELETION -> {
                notes.deleteConflict(info.localId)
                notes.deleteNote(info.localId)
            }
            // Local edits are kept; PushStore.resolveRemoteMissing later either uploads the note
            // anew or deletes it.
            SyncState.LOCALLY_MODIFIED, SyncState.CONFLICT, SyncState.READ_ONLY_CONFLICT, SyncState.FAILED ->
                notes.markRemoteMissing(info.localId)
            SyncState.LOCALLY_CREATED, SyncState.REMOTE_MISSING -> Unit
        }
    }
    store.database.accountDao().updateCollection(accountId, result.collectionEtag, result.lastModifiedEpochSeconds)
}

/** The body of [RoomPullStore.resetCollection]; runs inside its transaction. */
suspend fun resetCollection(store: RoomPullStore, accountId: String) {
    // Only synchronized notes go, so local changes survive the reset; the null etag and time 0
    // then clear the pull position.
    store.database.noteDao().deleteSynchronized(accountId)
    store.database.accountDao().updateCollection(accountId, null, 0L)
}
