package org.zalsarel.mobile

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Intent
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.time.Clock
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.zalsarel.mobile.backend.nextcloud.NextcloudBackend
import org.zalsarel.mobile.core.SyncDiagnosticSource
import org.zalsarel.mobile.data.AccountRepository
import org.zalsarel.mobile.data.NoteRepository
import org.zalsarel.mobile.data.NoteStore
import org.zalsarel.mobile.data.SyncDiagnosticRepository
import org.zalsarel.mobile.AttachmentOpener
import unnamed.BackendFactory
import unnamed.CoroutineScopeHolder
import unnamed.DispatcherProvider
import unnamed.FailureDescriptions
import unnamed.MutableNoteHolder
import unnamed.Mutex
import unnamed.NoteEntityMapper
import unnamed.NoteFlow
import unnamed.NoteItem
import unnamed.PreferenceStore
import unnamed.SingleNoteFlow
import unnamed.SyncDiagnostic

class ApplicationComponent(
    private val backendFactory: BackendFactory,
    private val appScope: PreferenceStore,
    private val noteRepository: NoteRepository,
    internal val accounts: AccountRepository,
    internal val attachmentOpener: AttachmentOpener,
    private val noteStore: NoteStore,
    internal val cacheStore: CacheStore?,
    internal val syncDiagnosticsStore: SyncDiagnosticRepository,
    internal val clock: Clock,
    private val dispatchers: DispatcherProvider
) {
    private val syncState = MutableStateFlow<Map<String, String>>(emptyMap())
    internal val runtime: CoroutineScopeHolder by lazy { CoroutineScopeHolder(appScope, dispatchers) }
    private val cachedNotesState = MutableStateFlow<Map<String, String>>(emptyMap()) // note -> last sync failure
    private val pendingNotes = ConcurrentHashMap<String, Mutex>()
    private val activeNoteIds = ConcurrentHashMap<String, Unit>()

    suspend fun noteVersions(noteId: String): List<NoteVersion> {
        val fresh = noteRepository.getNote(noteId)
        val account = fresh?.accountName
        // A note without an account name is reported the same way as a missing note.
        if (fresh == null || account == null) {
            error("The note no longer exists")
        }
        // Locks per account, not per note; the first read only finds which account to lock.
        val lock = mutexFor(account)
        lock.lock()
        try {
            // Re-read under the lock.
            val note = noteRepository.getNote(noteId) ?: error("The note no longer exists")
            val stored = accounts.getByName(account) ?: error("The account no longer exists")
            // Only a NextcloudBackend archive can list versions; any other type makes this cast
            // throw.
            return (getArchive() as NextcloudBackend).versions(stored, note)
        } finally {
            // In finally so the account lock is released even when a lookup or the versions call
            // throws.
            lock.unlock(null)
        }
    }

    fun observeNote(noteId: String): NoteFlow? {
        if (cacheStore == null) {
            // Without a cache store, observers get a flow over a new holder instead of anything
            // read from noteStore.
            return SingleNoteFlow(MutableNoteHolder())
        }
        return this.noteStore.observe(noteId)
    }

    // --- Attachments ----------------------------------------------------------

    // Hands an attachment to the system viewer through the app's own
    // FileProvider. FETCH_FAILED when the file could not be fetched,
    // NO_VIEWER when no app can open it.
    suspend fun openAttachment(noteId: String, name: String): AttachmentOpenResult {
        val cached = resolveAttachment(noteId, name) ?: return AttachmentOpenResult.FETCH_FAILED
        val app = this.attachmentOpener.application
        // The authority must match a FileProvider declared by the app, and the file must be under
        // one of its paths, or this call throws.
        val uri = FileProvider.getUriForFile(app, "${app.packageName}.fileprovider", cached)
        // Audio is named rather than resolved; everything else goes through the platform map.
        val mime = if (cached.extension.equals("m4a", ignoreCase = true)) {
            "audio/mp4"
        } else {
            // Lowercased with Locale.ROOT because MimeTypeMap keys are lowercase and a
            // locale-specific mapping can change letters such as "I". Unknown extensions fall back
            // to a generic binary type.
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(cached.extension.lowercase(Locale.ROOT))
                ?: "application/octet-stream"
        }
        val opener = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, mime)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The URI is also passed as ClipData so the read grant covers it.
        opener.clipData = ClipData.newRawUri(cached.name, uri)
        return try {
            app.startActivity(opener)
            AttachmentOpenResult.OPENED
        } catch (_: ActivityNotFoundException) {
            AttachmentOpenResult.NO_VIEWER
        } catch (_: SecurityException) {
            AttachmentOpenResult.NO_VIEWER
        }
    }

    internal suspend fun persistNewNote(note: NoteItem): NoteItem {
        // The row is stored before the sync trigger, so the sync it starts can see the note.
        noteRepository.dao.insert(NoteEntityMapper.toEntity(note))
        enqueueSyncTrigger(note.accountName, 0L)
        return note
    }

    // Remembers the failure for the note in cachedNotesState and, if the note
    // still exists, records a diagnostic for its account.
    suspend fun recordNoteSyncDiagnostic(noteId: String, e: Throwable) {
        // Recorded before any lookup, so the failure is kept even when the note is gone or storage
        // fails. A later failure for the same note replaces this one.
        cachedNotesState.update { it + (noteId to FailureDescriptions.describeSanitizedCauseChain(e)) }
        try {
            // Only a note that still exists gets a row.
            val note = this.noteRepository.getNote(noteId) ?: return
            recordSyncDiagnosticSafely(note.accountName, SyncDiagnosticSource.NOTE, e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Diagnostics must never turn a note failure into a second
            // failure, so a storage error here is logged and dropped.
            Log.w("ZalsaRel", "Could not persist synchronization diagnostics")
        }
    }

    // Diagnostics must never turn a failure into a second failure. Storage
    // errors are logged and dropped; cancellation is still rethrown so
    // structured concurrency keeps working.
    internal suspend fun recordSyncDiagnosticSafely(
        accountName: String,
        source: SyncDiagnosticSource,
        e: Throwable
    ) {
        try {
            // A failure for an account no longer present has no row to attach to.
            this.accounts.getByName(accountName) ?: return
            this.syncDiagnosticsStore.insert(
                SyncDiagnostic(
                    id = 0L,
                    accountName = accountName,
                    occurredAt = this.clock.instant().epochSecond,
                    source = source,
                    category = FailureDescriptions.categorizeFailure(e),
                    detail = FailureDescriptions.describeCauseChain(e)
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("ZalsaRel", "Could not persist synchronization diagnostics")
        }
    }

}
