package org.zalsarel.mobile

import android.app.Application
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.zalsarel.mobile.core.BackendException
import org.zalsarel.mobile.data.AccountRepository
import org.zalsarel.mobile.data.PendingCaptureStore
import org.zalsarel.mobile.data.PushStore
import org.zalsarel.mobile.data.RoomNoteRepository
import org.zalsarel.mobile.AccountAvatarStore
import unnamed.AccountState
import unnamed.DeckApi
import unnamed.DraftStore
import unnamed.ImageUploadBackend
import unnamed.NoteFolderStore
import unnamed.NoteTitles
import unnamed.NotesApi
import unnamed.PreferenceStore
import unnamed.SyncBackend
import unnamed.WorkScheduler
import java.io.File
import java.time.Clock
import java.util.concurrent.ConcurrentHashMap

/**
 * App-wide singletons.
 */
class ApplicationComponent(val application: Application) {
    val noteRepository = RoomNoteRepository(application)
    val accountRepository = AccountRepository(AppDatabase.getInstance(application, noteCacheMigrations = NoteCacheMigrations.ALL).accountDao())
    val accountAvatarStore = AccountAvatarStore(application.cacheDir)
    val bookmarkStore = NotesApi(application)
    val appScope2 = PreferenceStore(application)
    val sessionStore = SyncBackend(application)
    val accountStore = ImageUploadBackend(application)
    val accountFlow = MutableStateFlow<Map<String, AccountInfo>>(emptyMap())
    val networkMonitor = WorkScheduler(application)
    val deckApi = DeckApi(application)
    val activeKeys: ConcurrentHashMap.KeySetView<String, Boolean> = ConcurrentHashMap.newKeySet()
    val pendingCaptureStore = PendingCaptureStore(application)
    val pushStore = PushStore(application)
    val cacheStore: DelegatingNoteRepository? = DelegatingNoteRepository.open(application)
    val clock: Clock = Clock.systemDefaultZone()
    val noteFolderStore = NoteFolderStore(application)
    val cachedNotesState = MutableStateFlow<Map<String, String>>(emptyMap())
    val accountState = MutableStateFlow<AccountState?>(null)
    val mutexes = ConcurrentHashMap<String, Mutex>()
    val draftStore = DraftStore()
    val activeNoteIds = ConcurrentHashMap<String, String>()

    suspend fun removeLocalData(accountId: String) {
        val lock = mutexFor(accountId)
        lock.withLock {
            // Note ids are read before the account's rows are removed, because afterwards the list
            // would be empty and the per-note cleanup below would find nothing.
            val ids = noteRepository.observeNoteList(accountId).first().map { it.id }
            accountRepository.removeLocalData(accountId)
            ids.forEach { pushStore.remove(it) }
            draftStore.clear(ids)
            ids.forEach(activeNoteIds::remove)
            // Drop the account's stored preferences together with their in-memory copies.
            val preferences: SharedPreferences = appScope2.preferences
            preferences.edit().remove("showCategory.$accountId").apply()
            appScope2.showCategoryByAccount.remove(accountId)
            preferences.edit().remove("useSubfolders.$accountId").apply()
            appScope2.useSubfoldersByAccount.remove(accountId)
            preferences.edit()
                .remove("noteCategoryScope.$accountId")
                .remove("noteFolderSubfolders.$accountId").apply()
            preferences.edit().remove("bookmarksPath.$accountId").apply()
            appScope2.bookmarksPathByAccount.remove(accountId)
            appScope2.clearAccountEntries(accountId)
            activeKeys.remove(accountId)
            cacheStore?.let { store ->
                File(store.directory, DelegatingNoteRepository.fileName(accountId) + ".sqlite").delete()
            }
            accountFlow.update { it - accountId }
            // This removes the cached entries keyed by the deleted note ids.
            cachedNotesState.update { it - ids }
            accountAvatarStore.remove(accountId)
            // Both the trigger work and the sync work for this account are cancelled, so neither
            // runs against removed data.
            networkMonitor.workManager.cancelUniqueWork("note-sync-trigger:$accountId")
            networkMonitor.workManager.cancelUniqueWork("note-sync:$accountId")
        }
    }

    suspend fun renameNote(
        noteId: String,
        proposedTitle: String,
        synchronizeReference: Boolean,
        draft: String?,
    ): Boolean {
        // On a ConcurrentHashMap, getOrPut may run the lambda twice, but every caller receives the
        // same Mutex for a given note.
        val lock = mutexes.getOrPut(noteId) { Mutex() }
        lock.withLock {
            val note = noteRepository.getNote(noteId) ?: return false
            // A locked note is never renamed. A given draft must match the one in draftStore, so a
            // stale editor copy cannot overwrite newer text.
            if (note.isLocked || (draft != null && !draftStore.matches(noteId, draft))) return false
            // A title that sanitizes to empty or equals the current one returns false, with
            // nothing written and no sync queued.
            val nextTitle = NoteTitles.sanitize(proposedTitle).takeIf { it.isNotEmpty() && it != note.title } ?: return false
            // A supplied draft takes precedence over the stored content as the text to rewrite.
            val content = draft ?: note.content
            val rewrittenContent = if (synchronizeReference) NoteTitles.applyTitle(content, nextTitle) else content
            val now = clock.instant().epochSecond
            // Only the title is written when the content is neither rewritten nor taken from a draft.
            val changed = if (synchronizeReference || draft != null) {
                noteRepository.updateTitleAndContent(noteId, nextTitle, rewrittenContent, now)
            } else {
                noteRepository.updateTitle(noteId, nextTitle, now)
            }
            if (changed) {
                if (draft != null) {
                    // The stored draft becomes the written text, so the next matches check
                    // compares against what is now saved.
                    draftStore.put(noteId, rewrittenContent)
                    activeNoteIds.remove(noteId)
                }
                // A sync is scheduled only when a row actually changed, delayed by 1500 ms.
                enqueueSyncTrigger(note.accountId, 1500L)
            }
            return changed
        }
    }

    /** Writes [content] to the note under its lock and records it as the note's current draft. */
    suspend fun replaceNoteContent(noteId: String, content: String): Boolean {
        val lock = mutexes.getOrPut(noteId) { Mutex() }
        lock.withLock {
            val changed = updateNoteText(noteId, content, content)
            if (changed) {
                draftStore.put(noteId, content)
                activeNoteIds.remove(noteId)
            }
            return changed
        }
    }

    fun showImportError(error: Throwable) {
        // Only a missing notes app gets a dedicated message. Other errors use their own message or
        // a generic fallback.
        val message = when (error) {
            is BackendException.NotesAppMissing -> application.getString(R.string.account_import_notes_app_missing)
            else -> error.message ?: application.getString(R.string.account_import_failed)
        }
        accountState.value = AccountState.ImportError(message, null)
    }

}
