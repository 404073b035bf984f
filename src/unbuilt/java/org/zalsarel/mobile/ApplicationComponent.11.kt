package org.zalsarel.mobile

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.zalsarel.mobile.core.NoteNames
import org.zalsarel.mobile.core.SyncState
import unnamed.NoteConflictInfo
import unnamed.NoteSettings

// Per-note operations that move a note to a category, move notes to trash, look up a
// note's conflict, and read account note settings, each guarded by a mutex.
class ApplicationComponent {
    private val mutexes = ConcurrentHashMap<String, Mutex>()

    suspend fun moveNoteToCategory(relativePath: String, targetRelativePath: String): Boolean {
        val mutex = mutexes.getOrPut(relativePath) { Mutex() }
        mutex.withLock {
            val item = noteRepository.getNote(relativePath) ?: return false
            // Read-only or conflicted notes are never moved; the caller gets false.
            if (item.readOnly || item.syncState == SyncState.CONFLICT) return false
            val category = NoteNames.normalize(targetRelativePath)
            if (NoteNames.isInvalid(category)) return false
            val moved = noteRepository.updateCategory(relativePath, category)
            // Sync is scheduled 1500 ms later and only when the update succeeded.
            if (moved) enqueueSyncTrigger(item.accountName, 1500L)
            return moved
        }
    }

    suspend fun moveNotesToTrash(accountName: String, noteRelativePaths: List<String>) {
        // An empty list neither takes the lock nor triggers sync.
        if (noteRelativePaths.isEmpty()) return
        val mutex = mutexFor(accountName)
        mutex.withLock { noteRepository.markPendingDeletion(accountName, noteRelativePaths) }
        // Sync is triggered after the lock is released, with no delay.
        enqueueSyncTrigger(accountName, 0)
    }

    suspend fun noteConflict(relativePath: String): NoteConflictInfo? {
        conflictRepository.conflict(relativePath)?.let { return it }
        val item = noteRepository.getNote(relativePath) ?: return null
        val accountName = item.accountName ?: return null
        val mutex = mutexFor(accountName)
        mutex.withLock {
            // Check again under the lock, because another caller may have captured the conflict
            // while this one waited; this avoids fetching the remote version twice.
            conflictRepository.conflict(relativePath)?.let { return it }
            // Re-read the note inside the lock, since its sync state may have changed after the
            // unlocked read.
            val currentItem = noteRepository.getNote(relativePath) ?: return null
            if (currentItem.syncState !in listOf(SyncState.CONFLICT, SyncState.READ_ONLY_CONFLICT)) return null
            val account = accountRepository.getByName(accountName) ?: return null
            // Fetch the remote version and store it as the note's conflict.
            val remote = accountBackend.get(account, requireNotNull(currentItem.remoteId))
            val captured = conflictRepository.captureConflict(relativePath, currentItem.localModified, remote)
            return if (captured) conflictRepository.conflict(relativePath) else null
        }
    }

    suspend fun noteSettings(accountName: String): NoteSettings? {
        val mutex = mutexFor(accountName)
        mutex.withLock {
            // A missing account throws instead of returning null.
            val account = accountRepository.getByName(accountName) ?: error("The account no longer exists")
            return noteSettings.settings(account)
        }
    }
}
