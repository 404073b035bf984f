package org.zalsarel.mobile

import java.time.Clock
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.zalsarel.mobile.backend.nextcloud.NextcloudBackend
import org.zalsarel.mobile.core.SyncState
import org.zalsarel.mobile.data.AccountRepository
import org.zalsarel.mobile.data.RoomNoteRepository
import org.zalsarel.mobile.data.SyncDiagnosticRepository
import unnamed.DraftStore
import unnamed.Item
import unnamed.NoteCacheSnapshot
import unnamed.NoteItem
import unnamed.TimestampedItem

class ApplicationComponent(
    val noteRepository: RoomNoteRepository,
    val accountRepository: AccountRepository,
    val syncDiagnosticRepository: SyncDiagnosticRepository,
    val clock: Clock,
    val draftStore: DraftStore,
) {
    val accountState = MutableStateFlow<Map<String, Item>>(emptyMap())
    val cachedNotesState = MutableStateFlow<Map<String, Item>>(emptyMap())
    val mutexes = ConcurrentHashMap<String, Mutex>()

    // One lock per note, serialising draft loads and checkpoints
    val draftMutexes = ConcurrentHashMap<String, Mutex>()
    val fileCacheInfo = ConcurrentHashMap<String, NoteCacheSnapshot>()

    fun mutexFor(s: String): Mutex {
        var m = mutexes[s]
        if (m != null) return m
        val newM = Mutex()
        // If another caller inserted a lock first, its lock wins and the new one is dropped, so
        // every caller for the same key shares one Mutex.
        val prev = mutexes.putIfAbsent(s, newM)
        return prev ?: newM
    }

    suspend fun archiveDeckCard(s: String, d: TimestampedItem) {
        val acc = accountRepository.getByName(s) ?: error("The account no longer exists")
        (deck as NextcloudBackend).archiveDeckCard(acc, d)
    }

    fun putState(id: String, state: Item) {
        // update retries on contention, so each change is applied to the latest map and concurrent
        // puts are not lost.
        accountState.update { it + (id to state) }
    }

    fun removeFromPending(id: String) {
        cachedNotesState.update { it - id }
    }

    // ── Draft operations ────────────────────
    /**
     * Loads the note [stableId] for editing, with any pending draft from
     * [DraftStore] applied to [NoteItem.markdown].
     *
     * The first load of a note also records the markdown read from disk and
     * caches a [NoteCacheSnapshot] for it.
     *
     * @return the loaded [NoteItem], or `null` if the note is missing.
     */
    suspend fun beginEditing(stableId: String): NoteItem? {
        val m = draftMutexes.getOrPut(stableId) { Mutex() }
        m.withLock {
            // The snapshot exists only after the first successful load, so later loads keep the
            // disk content recorded then.
            val item = if (fileCacheInfo[stableId] == null) {
                // Cold path: nothing cached for this note yet, remember what was read.
                val initial = noteRepository.getNote(stableId) ?: return null
                val rawItem = noteRepository.findNoteIfExists(stableId) ?: return null
                draftStore.lastReadFileOnDisk[stableId] = initial.markdown
                fileCacheInfo[stableId] = NoteCacheSnapshot(initial.markdown, rawItem.fileVersion, initial.syncState)
                rawItem
            } else {
                noteRepository.getNote(stableId)
            } ?: return null
            return item.copy(markdown = draftStore.applyPending(stableId, item.markdown))
        }
    }

    /**
     * Stores [rawMarkdown] as the note's content unless nothing changed.
     *
     * Returns true when there is nothing to store or the update succeeded,
     * false when the note is missing, read-only outside a read-only conflict,
     * or the update failed.
     */
    suspend fun checkpointDraft(stableId: String, rawMarkdown: String): Boolean {
        val m = draftMutexes.getOrPut(stableId) { Mutex() }
        m.withLock {
            // Checks run cheapest first; a draft matching an already persisted one returns true
            // without reading the note.
            if (!draftStore.isDirty(stableId, rawMarkdown)) return true
            val prev = draftStore.drafts[stableId]
            if (prev != null && prev.markdown == rawMarkdown && prev.persisted) return true

            val item = noteRepository.getNote(stableId)
            // Read-only notes accept drafts only while in READ_ONLY_CONFLICT.
            if (item == null || (item.readOnly && item.syncState != SyncState.READ_ONLY_CONFLICT)) return false

            // Content equal to the stored markdown is marked checkpointed without a write.
            if (item.markdown == rawMarkdown) {
                draftStore.markCheckpointed(stableId, rawMarkdown)
                return true
            }

            // Draft timestamps are whole epoch seconds.
            val now = clock.instant().epochSecond
            val ok = noteRepository.updateDraft(stableId, rawMarkdown, now)
            // The draft is marked checkpointed only when the update succeeded.
            if (ok) draftStore.markCheckpointed(stableId, rawMarkdown)
            return ok
        }
    }

    // Runs as a write transaction on the sync diagnostics database
    suspend fun clearSyncDiagnostics() {
        syncDiagnosticRepository.clear()
    }

}
