package org.zalsarel.mobile

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import java.time.Clock
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.zalsarel.mobile.core.SyncState
import org.zalsarel.mobile.data.AccountRepository
import org.zalsarel.mobile.data.NoteRepository
import unnamed.AppConfig
import unnamed.BackendNoteId
import unnamed.DraftStore
import unnamed.NotePatterns
import unnamed.PreviousDraft
import unnamed.SyncScheduler

class ApplicationComponent {
    val networkMonitor: SyncScheduler
    val appScope2: AppConfig
    val noteRepository: NoteRepository
    val accountRepository: AccountRepository
    val clock: Clock
    val draftMutexes: ConcurrentHashMap<String, Mutex>
    val draftStore: DraftStore
    val activeNoteIds: ConcurrentHashMap<String, PreviousDraft>

    suspend fun restoreTrashedNote(accountId: String, backendNoteId: BackendNoteId) {
        mutexFor(accountId).withLock {
            val account = checkNotNull(accountRepository.getByName(accountId)) {
                "The account no longer exists"
            }
            getArchive().restoreTrashedNote(account, backendNoteId)
            refreshLocked(accountId, force = true)
        }
    }

    suspend fun retryNote(noteId: String) {
        val note = noteRepository.getNote(noteId) ?: return
        // A sync is queued only when the reset succeeded. An unknown noteId returns without doing
        // anything.
        if (noteRepository.resetForRetry(noteId)) {
            enqueueSyncTrigger(note.accountId, 0L)
        }
    }

    suspend fun saveDraft(noteId: String, text: String): Boolean {
        // The per-note mutex keeps concurrent saves of one note from interleaving their checks and
        // writes.
        val mutex = draftMutexes.getOrPut(noteId) { Mutex() }
        return mutex.withLock {
            if (!draftStore.hasChanged(noteId, text)) {
                return@withLock true
            }
            val previous = activeNoteIds[noteId]
            // When the text matches the saved snapshot, the note's earlier modifiedAt and
            // syncState are put back instead of writing a new timestamp. The two-argument remove
            // clears the snapshot only if it is still this same entry.
            if (previous != null && previous.text == text) {
                val restored = noteRepository.restoreState(noteId, previous.modifiedAt, previous.syncState)
                activeNoteIds.remove(noteId, previous)
                if (restored) {
                    draftStore.markSaved(noteId, text)
                    val state = previous.syncState
                    // A sync is triggered only if the restored state still has local changes to
                    // upload.
                    if (state == SyncState.LOCALLY_MODIFIED || state == SyncState.LOCALLY_CREATED) {
                        val note = noteRepository.getNote(noteId)
                        if (note != null) {
                            enqueueSyncTrigger(note.accountId, 1500L)
                        }
                    }
                    return@withLock true
                }
            }
            var content = text
            if (appScope2.features.enabled.value) {
                // Rewrite the pattern matches in the draft against those found in the original content
                val current = noteRepository.getNote(noteId)?.content ?: text
                val original = draftStore.originals[noteId] ?: current
                val pattern = NotePatterns.reference
                val known = pattern.findAll(original).map { it.value }.toHashSet()
                // Any match that is absent from the original content is replaced with an empty
                // string. The draft store still records the unmodified text.
                content = pattern.replace(text) { match -> if (match.value in known) match.value else "" }
            }
            val saved = saveDraftLocked(noteId, text, content)
            if (saved) {
                activeNoteIds.remove(noteId)
            }
            saved
        }
    }

    suspend fun saveDraftLocked(noteId: String, text: String, content: String): Boolean {
        val note = noteRepository.getNote(noteId) ?: return false
        val state = note.syncState
        // Read-only notes reject edits, except when they are in READ_ONLY_CONFLICT.
        if (note.readOnly && state != SyncState.READ_ONLY_CONFLICT) {
            return false
        }
        // Identical content skips the write, but a sync is still triggered if local changes are
        // pending.
        if (note.content == content) {
            draftStore.markSaved(noteId, text)
            if (state == SyncState.LOCALLY_MODIFIED || state == SyncState.LOCALLY_CREATED) {
                enqueueSyncTrigger(note.accountId, 1500L)
            }
            return true
        }
        val epochSecond = clock.instant().epochSecond
        val saved = noteRepository.updateContent(noteId, content, epochSecond)
        if (saved) {
            draftStore.markSaved(noteId, text)
            enqueueSyncTrigger(note.accountId, 1500L)
        }
        return saved
    }

    /**
     * Unique work per account with REPLACE means each call restarts the delay, so saves arriving
     * within 1500 ms of each other collapse into one sync trigger.
     */
    fun enqueueSyncTrigger(accountId: String, delayMillis: Long) {
        val request = OneTimeWorkRequest.Builder(SyncEnqueueWorker::class.java)
            .setInputData(workDataOf("account_id" to accountId))
            .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
            .build()
        networkMonitor.workManager.enqueueUniqueWork(
            "note-sync-trigger:$accountId",
            ExistingWorkPolicy.REPLACE,
            request,
        )
    }
}
