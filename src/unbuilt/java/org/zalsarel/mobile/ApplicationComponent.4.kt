package org.zalsarel.mobile

import android.app.Application
import java.time.Clock
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.zalsarel.mobile.data.PushStore
import org.zalsarel.mobile.data.RoomNoteRepository
import unnamed.CoroutineScopeHolder
import unnamed.DeckApi
import unnamed.FileNames
import unnamed.NoteContent
import unnamed.NoteIcons
import unnamed.PreferenceStore
import unnamed.StringUtil
import unnamed.mergeConflict
import org.zalsarel.mobile.core.SyncState

class ApplicationComponent(app: Application) {
    val coroutineScopeHolder = unnamed.CoroutineScopeHolder()
    val noteIcons = NoteIcons()

    val preferenceStore = PreferenceStore(app, noteIcons)
    val deckApi = DeckApi.create(
        preferenceStore = preferenceStore,
        imageReader = AndroidImageReader(app),
    )
    val roomDb = AppDatabase.getInstance(app)
    val noteRepository = RoomNoteRepository(roomDb)
    val activeNoteIds = ConcurrentHashMap<String, Unit>()
    val removedNoteIds = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())
    val serverCapabilityCache = ServerCapabilityCache()
    val clock: Clock = Clock.systemUTC()

    val conflictRepository = PushStore(
        noteDao = roomDb.noteDao(),
        database = roomDb,
        preferenceStore = preferenceStore,
        serverCapabilityCache = serverCapabilityCache,
        deckApi = deckApi,
        coroutineScopeHolder = coroutineScopeHolder,
        activeNoteIds = activeNoteIds,
        removedNoteIds = removedNoteIds,
        statusProvider = SystemConnectionStatusProvider(app),
        clock = clock,
        unifiedHash = noteIcons,
        contentProvider = noteRepository,
    )

    // Resolves a conflicted note while holding the lock of its path; returns whether it was resolved.
    suspend fun resolveNoteConflict(
        noteId: String,
        expectedVersion: Long,
        currentPath: String,
        keepCopy: Boolean,
        localWins: Boolean,
    ): Boolean {
        // The path is read before locking only to pick the mutex; the note is read again under it
        // because it may change meanwhile.
        val path = noteRepository.getNote(noteId)?.path ?: return false
        val mutex = mutexFor(path)
        mutex.f()
        try {
            val current = noteRepository.getNote(noteId)
            // Stale calls give up: the note must still be in a conflict state and at the version
            // the caller saw.
            if (current == null ||
                current.syncState !in listOf(SyncState.CONFLICT, SyncState.READ_ONLY_CONFLICT) ||
                current.version != expectedVersion
            ) {
                return false
            }
            val conflict = conflictRepository.conflict(noteId) ?: return false
            val readOnly = conflict.local.readOnly
            // The stored local side must still sit at the path the caller resolved against.
            if (conflict.local.path != currentPath) return false
            // When local wins, the merge must produce no conflicts or nothing is resolved; when
            // remote wins there is no merged content.
            val merged = if (localWins) {
                (mergeConflict(conflict).takeIf { it.conflicts.isEmpty() } ?: return false).merged
            } else {
                null
            }
            // A read-only note cannot take the merged content, so a local win turns it into a copy
            // instead.
            val resolvedLocal = when {
                localWins && readOnly -> merged
                keepCopy -> NoteContent(
                    current.title,
                    current.content,
                    current.category,
                    current.favorite,
                )
                else -> null
            }
            // The copy gets a fresh id and is marked synchronized; `modified` is the latest of
            // three times, e.g. max(1000, 1200, 1100) = 1200.
            val copy = resolvedLocal?.let { local ->
                current.copy(
                    id = UUID.randomUUID().toString(),
                    title = FileNames.sanitize(StringUtil.truncate(local.title, 95) + " (local conflict copy)"),
                    content = local.content,
                    category = local.category,
                    modified = maxOf(
                        current.modified,
                        conflict.local.deckVersion ?: 0L,
                        clock.instant().epochSecond,
                    ),
                    favorite = local.favorite,
                    syncState = SyncState.SYNCHRONIZED,
                )
            }
            val now = clock.instant().epochSecond
            // `replacementContent` is only sent for writable notes; read-only merges travel in
            // `copy`.
            val resolved = conflictRepository.resolveConflict(
                noteId = noteId,
                expectedVersion = expectedVersion,
                resolvedPath = currentPath,
                lastSynced = now,
                replacementContent = if (!readOnly) merged else null,
                newContent = copy,
            )
            // On failure, no edit errors, active ids or pending entries are cleared.
            if (!resolved) return false
            noteRepository.getNote(noteId)?.let { note ->
                coroutineScopeHolder.clearEntityEditErrors(noteId, note.content)
                activeNoteIds.remove(noteId)
                removeFromPending(noteId)
                // Sync is only triggered when a copy was added or the note still has local
                // changes.
                if (copy != null || note.syncState == SyncState.LOCALLY_MODIFIED) {
                    enqueueSyncTrigger(path, 0L)
                }
            }
            return true
        } finally {
            // This runs on every exit, including the early returns.
            mutex.b(null)
        }
    }

    // Resolves a note that no longer exists remotely, optionally scheduling it to be recreated there.
    suspend fun resolveRemoteMissing(
        noteId: String,
        recreateRemote: Boolean,
    ): Boolean {
        val path = noteRepository.getNote(noteId)?.path ?: return false
        val mutex = mutexFor(path)
        mutex.f()
        try {
            val current = noteRepository.getNote(noteId)
            if (current == null || current.syncState != SyncState.REMOTE_MISSING) return false
            // The version passed is the one read under the mutex.
            val resolved = conflictRepository.resolveRemoteMissing(
                noteId = noteId,
                expectedVersion = current.version,
                recreateRemote = recreateRemote,
            )
            if (resolved) {
                coroutineScopeHolder.clearNoteScheduleState(listOf(noteId))
                activeNoteIds.remove(noteId)
                removeFromPending(noteId)
                if (recreateRemote) enqueueSyncTrigger(current.path, 0L)
            }
            return resolved
        } finally {
            mutex.b(null)
        }
    }
}
