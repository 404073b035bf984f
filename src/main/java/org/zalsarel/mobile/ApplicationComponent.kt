package org.zalsarel.mobile

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.room.Room
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import com.nextcloud.android.sso.model.SingleSignOnAccount
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.time.Clock
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.Collections
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.getAndUpdate
import org.zalsarel.mobile.data.SharedAttachmentTooLargeException
import unnamed.FileShareFailed
import unnamed.FileShareRequest
import unnamed.SharedFile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.zalsarel.mobile.AttachmentOpener
import org.zalsarel.mobile.backend.nextcloud.NextcloudBackend
import org.zalsarel.mobile.core.BackendException
import org.zalsarel.mobile.core.FolderPathUtils
import org.zalsarel.mobile.core.SyncDiagnosticSource
import org.zalsarel.mobile.core.SyncState
import unnamed.ShrinkSettings
import org.zalsarel.mobile.core.PhotoSize
import org.zalsarel.mobile.data.AccountRepository
import org.zalsarel.mobile.data.NoteTagRepository
import org.zalsarel.mobile.data.PendingCaptureStore
import org.zalsarel.mobile.data.PullStore
import org.zalsarel.mobile.data.PushStore
import org.zalsarel.mobile.data.RoomNoteRepository
import org.zalsarel.mobile.data.SyncDiagnosticRepository
import org.zalsarel.mobile.data.ZalsaRelDatabase
import unnamed.Account
import unnamed.AccountRemovedFailure
import unnamed.AddPathOperation
import unnamed.AuthRequiredFailure
import unnamed.BackendErrors
import unnamed.TrashedNote
import unnamed.Constants
import unnamed.CardKey
import unnamed.GenericFailure
import unnamed.NetworkMonitor
import unnamed.Settings
import unnamed.NoteConflictInfo
import unnamed.NoteContent
import unnamed.NoteFolderStore
import unnamed.Note
import unnamed.NoteSettings
import unnamed.NoteTagKey
import unnamed.NoteTitles
import unnamed.PreferenceStore
import unnamed.PreviousDraft
import unnamed.RemoveOperation
import unnamed.SyncFailure
import unnamed.SyncIdle
import org.zalsarel.mobile.backend.localfolder.LocalFolderBackend
import unnamed.SharedText
import unnamed.OpenNoteRequest
import unnamed.SyncInProgress
import unnamed.SyncResult
import unnamed.SyncRetryable
import unnamed.SyncSuccess
import unnamed.CardState
import unnamed.UserActionRequiredError
import unnamed.isWindowsReservedFileNameCharacter
import unnamed.mergeConflict
import unnamed.mergeDiscoveredAccount
import unnamed.AccountStatus
import unnamed.AppSettings
import unnamed.BoardStackKey
import unnamed.CardDraft
import unnamed.DeckBackend
import unnamed.ImportError
import unnamed.Importing
import unnamed.NoteStorage
import unnamed.NoteVersion
import unnamed.NotesApi
import unnamed.NotesBackend
import org.zalsarel.mobile.data.RoomAccountRepository
import org.zalsarel.mobile.data.RoomNoteTagRepository
import org.zalsarel.mobile.data.RoomPullStore
import org.zalsarel.mobile.data.RoomPushStore
import org.zalsarel.mobile.data.RoomSyncDiagnosticRepository
import unnamed.SyncDiagnosticEntity
import unnamed.SyncService
import unnamed.SyncStore
import unnamed.ActivityHolder
import org.zalsarel.mobile.data.PendingSharedAttachments
import unnamed.AttachmentUrls
import unnamed.ImageLoaderProvider
import unnamed.ImageRef
import unnamed.LinkUtils
import unnamed.NotePatterns
import unnamed.SelectedImageReader
import unnamed.DeckCardLinks
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import unnamed.CardResult
import unnamed.NoteIndex
import unnamed.ShareTarget

class ApplicationComponent(app: Application) {

    companion object {
        /**
         * Note ids come from the first emission of observeNotes, taken before any store is
         * cleared. Drafts, active ids and cached notes are then dropped for exactly those ids.
         */
        private suspend fun resetCachedCollection(component: ApplicationComponent, account: String) {
            val notes = component.noteRepository.observeNoteList(account).first()
            val ids = notes.map { it.localId }
            component.imageDao.resetCollection(account)
            component.boardStore.reset(account)
            // Drop the collection's cached tag database
            val cacheStore = component.cacheStore
            if (cacheStore != null) {
                // File.delete returns false when the file is absent, and the result is ignored, so
                // a missing cache file is not an error.
                File(cacheStore.directory, CacheStore.fileNameFor(account) + ".sqlite").delete()
            }
            component.draftStore.clear(ids)
            ids.forEach(component.activeNoteIds::remove)
            // The map minus ids drops only the keys that are present. The update call retries if
            // the flow changes concurrently, so no other writer's entry is lost.
            component.cachedNotesState.update { cache -> cache - ids }
        }
    }

    val application: Application
    val accountBackend: NotesBackend
    val localFolderBackend: LocalFolderBackend
    val sessionStore: SyncService
    val accountStore: NoteStorage
    val backend: AppSettings
    val backend2: DeckBackend?
    val preferenceStore: PreferenceStore
    val networkMonitor: NetworkMonitor
    val defaultTimeout: Short
    val noteRepository: RoomNoteRepository
    val accountRepository: AccountRepository
    val attachmentFetcher: ImageLoaderProvider
    internal val attachmentOpener: AttachmentOpener
    val localStorage: Settings
    val activeKeys: ConcurrentHashMap.KeySetView<String, Boolean>
    val imageDao: PullStore
    val conflictRepository: PushStore
    val attachmentRepository: PendingCaptureStore
    val boardStore: NoteTagRepository
    val cacheStore: CacheStore?
    val attachmentDao: SyncDiagnosticRepository
    val clock: Clock
    val bookmarkStore: NotesApi
    val accountFlow: MutableStateFlow<Map<String, AccountStatus>>
    val collectionsFlow: StateFlow<Map<String, AccountStatus>>
    val cachedNotesState: MutableStateFlow<Map<String, String>>
    val cachedNotesFlow: StateFlow<Map<String, String>>
    val accountState: MutableStateFlow<AccountStatus>
    val syncState: StateFlow<AccountStatus>
    val noteMutationLock: AccountSyncCoordinator
    val notesFlow: MutableStateFlow<Any?>
    val noteCache: StateFlow<Any?>
    val pendingEditState: MutableStateFlow<Any?>
    val pendingChanges: StateFlow<Any?>
    val pendingNotes: ConcurrentHashMap<String, Mutex>
    val mutexes: ConcurrentHashMap<String, Mutex>
    val draftStore: NoteFolderStore
    val activeNoteIds: ConcurrentHashMap<String, PreviousDraft>
    val attachmentStore: AccountAvatarStore
    val imageReader: SelectedImageReader
    val fileStore: PendingSharedAttachments
    val appScope: CoroutineScope

    init {
        val builder = Room.databaseBuilder(app, ZalsaRelDatabase::class.java, "zalsarel.db")
        // Room chooses migrations by their start and end versions, so the order of this list does
        // not set the order they run in.
        builder.addMigrations(
            Constants.firstMigration, Constants.secondMigration, Constants.thirdMigration, Constants.fourthMigration,
            Constants.fifthMigration, Constants.sixthMigration, Constants.seventhMigration, Constants.ninthMigration,
            Constants.eighthMigration
        )
        val callback = ZalsaRelDatabase.typeConverters
        builder.addCallback(callback)
        val database = builder.build()
        val nextcloudBackend = RoutingBackend(NextcloudBackend(app), LocalFolderBackend(app))
        val preferenceStore = PreferenceStore(app)
        val monitor = NetworkMonitor(app)
        val avatarLoader: suspend (Account) -> ByteArray? = AvatarLoader(app)::load
        this.application = app
        this.accountBackend = nextcloudBackend
        this.localFolderBackend = nextcloudBackend.localFolder
        // Each cast needs NextcloudBackend to implement the target interface; otherwise
        // construction fails with ClassCastException.
        this.sessionStore = accountBackend as SyncService
        this.accountStore = sessionStore as NoteStorage
        this.backend = accountStore as AppSettings
        this.backend2 = backend as DeckBackend
        this.preferenceStore = preferenceStore
        this.networkMonitor = monitor
        // 5_000 fits in a Short, whose maximum is 32767.
        this.defaultTimeout = 5_000
        val activityHolder = ActivityHolder(this)

        val noteDao = database.noteDao()
        val repository = RoomNoteRepository(noteDao)
        this.noteRepository = repository
        val accountDao = database.accountDao()
        this.accountRepository = RoomAccountRepository(accountDao)
        this.attachmentFetcher = ImageLoaderProvider(app, activityHolder)
        this.attachmentOpener = AttachmentOpener(app, activityHolder::fetch)
        this.localStorage = Settings(app)
        this.activeKeys = ConcurrentHashMap.newKeySet<String>()
        this.imageDao = RoomPullStore(database)
        val accounts = this.accountRepository
        this.conflictRepository = RoomPushStore(database)
        val filesDir = app.filesDir
        val file = File(filesDir, "pending-captures")
        this.attachmentRepository = PendingCaptureStore(file)
        this.boardStore = RoomNoteTagRepository(database)
        val filesDir1 = app.filesDir
        val file1 = File(filesDir1, "note-tags")
        this.cacheStore = CacheStore(boardStore, backend2 as SyncStore, file1)
        val syncDao = database.syncDiagnosticsDao()
        this.attachmentDao = RoomSyncDiagnosticRepository(syncDao)
        this.clock = Clock.systemDefaultZone()
        val label = app.getString(R.string.note_label)
        val innerApi = NotesApi()
        innerApi.base = label
        innerApi.clock = clock
        // Quoted letters are literal, so the time part renders like 14h05m09s.
        innerApi.format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH'h'mm's'ss")
        val rule: (String) -> String = NoteTitles::sanitize
        val notesApi = NotesApi()
        notesApi.base = innerApi
        notesApi.clock = clock
        notesApi.format = rule
        this.bookmarkStore = notesApi
        this.accountFlow = MutableStateFlow<Map<String, AccountStatus>>(emptyMap())
        this.collectionsFlow = accountFlow.asStateFlow()
        this.cachedNotesState = MutableStateFlow<Map<String, String>>(emptyMap())
        this.cachedNotesFlow = cachedNotesState.asStateFlow()
        this.accountState = MutableStateFlow<AccountStatus>(SyncIdle)
        this.syncState = accountState.asStateFlow()
        val diagnosticRecorder = this::recordNoteSyncDiagnostic
        val syncCallback2 = SyncCallback2(this)
        val syncCallback3 = SyncCallback3(this)
        val syncCallback4 = SyncCallback4(this)

        this.noteMutationLock = AccountSyncCoordinator(
            accounts, noteRepository, imageDao, conflictRepository, backend2 as NotesBackend,
            diagnosticRecorder, syncCallback2, syncCallback3, syncCallback4
        )
        this.notesFlow = MutableStateFlow<Any?>(null)
        this.noteCache = notesFlow.asStateFlow()
        this.pendingEditState = MutableStateFlow<Any?>(null)
        this.pendingChanges = pendingEditState.asStateFlow()
        this.pendingNotes = ConcurrentHashMap<String, Mutex>()
        this.mutexes = ConcurrentHashMap<String, Mutex>()
        this.draftStore = NoteFolderStore()
        this.activeNoteIds = ConcurrentHashMap<String, PreviousDraft>()
        this.attachmentStore = AccountAvatarStore(app.cacheDir, avatarLoader)
        this.imageReader = SelectedImageReader(app.contentResolver, app.resources)
        this.fileStore = PendingSharedAttachments(File(app.filesDir, "pending-shares"))
        val job = SupervisorJob()
        val dispatcher = Dispatchers.Default
        this.appScope = CoroutineScope(job + dispatcher)
        // These coroutines receive this, so they are launched only after every field has been
        // assigned.
        appScope.launch(block = ApplicationComponent2(this))
        appScope.launch(block = ApplicationComponent3(this))
        appScope.launch(block = ApplicationComponent4(this))
    }

    /**
     * The per-account mutex serialises refreshes of the same account. Unlocking in finally frees
     * it after an exception or cancellation. False makes failures come back as a SyncResult
     * instead of being thrown.
     */
    suspend fun refresh(account: String) {
        val mutex = mutexFor(account)
        with(mutex) {
            lock()
            try {
                refreshLocked(account, false)
            } finally {
                unlock(null)
            }
        }
    }

    // On success the account stays in activeKeys, so the check runs once per account
    suspend fun refreshDeckAvailability(account: String) {
        val backend2 = this.backend2
        // add returns false when the account is already present, so a repeated or concurrent call
        // returns early. It also returns early when there is no DeckApi.
        if (backend2 == null || !activeKeys.add(account)) return
        try {
            val accountEntry = accountRepository.getByName(account)
            if (accountEntry == null) {
                // Removing the key lets a later call try again for this account.
                activeKeys.remove(account)
                return
            }
            val store = preferenceStore
            val supported = backend2.supportsDeck(accountEntry)
            store.setDeckAvailable(account, supported)
        } catch (e: CancellationException) {
            activeKeys.remove(account)
            // Cancellation is rethrown so the coroutine still cancels. Any other exception is
            // swallowed after freeing the key for a retry.
            throw e
        } catch (e: Exception) {
            activeKeys.remove(account)
        }
    }

    /**
     * refresh calls this while holding mutexFor(account).
     */
    suspend fun refreshLocked(account: String, throwOnFailure: Boolean): SyncResult {
        // The state shows in progress until the sync returns or is cancelled.
        putState(account, SyncInProgress)
        val syncResult: SyncResult
        try {
            val result = noteMutationLock.synchronize(account)
            syncResult = result
        } catch (e: CancellationException) {
            // Reset so a cancelled sync does not leave the account shown as in progress.
            putState(account, SyncIdle)
            throw e
        }

        // Only success resets the state to idle here. Every failure kind goes to
        // reportSyncFailure instead.
        when (syncResult) {
            SyncSuccess -> putState(account, SyncIdle)
            is SyncRetryable -> reportSyncFailure(account, syncResult.error)
            is UserActionRequiredError -> reportSyncFailure(account, syncResult.error)
            is SyncFailure -> reportSyncFailure(account, syncResult.error)
        }
        // The diagnostic has already been recorded above, so it is kept even when the caller asks
        // for the error to be thrown.
        if (throwOnFailure) when (syncResult) {
            is SyncRetryable -> throw syncResult.error
            is UserActionRequiredError -> throw syncResult.error
            is SyncFailure -> throw syncResult.error
            else -> Unit
        }
        return syncResult
    }

    /** Uploads the note's pending capture (photo or audio) into the notes folder, once. */
    suspend fun uploadPendingCapture(account: Account, note: Note) {
        val bytes = attachmentRepository.read(note.localId) ?: return
        val file = attachmentRepository.findFileOrDefault(note.localId)
        val settings = getNoteSettings().settings(account)
        accountStore.uploadMedia(account, settings.notesPath, file.name, attachmentRepository.mimeTypeFor(note.localId), bytes)
        attachmentRepository.markUploaded(note.localId)
    }

    /** A note not stored yet, in [category]; a blank [title] gets the new-note title. */
    fun newNote(accountId: String, category: String, title: String): Note = Note(
        UUID.randomUUID().toString(), accountId, null, title.ifBlank { bookmarkStore.title() }, "", category,
        clock.instant().epochSecond, null, false, false, SyncState.LOCALLY_CREATED, null, null, null, null, null, 0L,
    )

    /** Shows an import or connect failure as the app's status, until it is cleared. */
    fun emitError(error: Throwable) {
        showImportError(error)
    }

    /** Adds the picked folder as a local folder account, or refreshes the row of one added before. */
    suspend fun addLocalFolder(treeUri: Uri) {
        val account = localFolderBackend.connect(treeUri, null)
        mutexFor(account.id).withLock {
            val existing = accountRepository.getByName(account.id)
            accountRepository.insertAccount(
                existing?.copy(displayName = account.displayName, serverUrl = account.serverUrl, lastSyncError = null) ?: account,
            )
            accountState.value = Importing
            putState(account.id, Importing)
            enqueueSyncTrigger(account.id, 0L)
        }
    }

    /** Points a local folder account at the picked folder again, then synchronizes it. */
    suspend fun reconnectLocalFolder(accountId: String, treeUri: Uri) {
        val existing = accountRepository.getByName(accountId) ?: error(application.getString(R.string.account_no_longer_configured))
        val connected = localFolderBackend.connect(treeUri, accountId)
        mutexFor(accountId).withLock {
            accountRepository.insertAccount(existing.copy(displayName = connected.displayName, serverUrl = connected.serverUrl, lastSyncError = null))
            refreshLocked(accountId, false)
        }
    }

    /** The folder picker's result: a new local folder account, or the reconnect of [accountId]. */
    fun launchLocalFolderImport(treeUri: Uri, accountId: String?) {
        appScope.launch(block = LocalFolderImportAction(this, treeUri, accountId))
    }

    /** Clears a shown status. */
    fun clearStatus() {
        accountState.value = SyncIdle
    }

    /** Creates an empty note titled [title] (or the new-note title) in the account and returns its id. */
    suspend fun createNote(accountId: String?, title: String, category: String = ""): String {
        val account = checkNotNull(accountId) { "No account is selected" }
        return persistNewNote(newNote(account, FolderPathUtils.normalize(category), NoteTitles.sanitize(title))).localId
    }

    /** A note to open when the main screen shows, put by the capture activities (an OpenNoteRequest). */
    val openNoteRequest = MutableStateFlow<Any?>(null)
    val pendingAction: StateFlow<Any?> = openNoteRequest.asStateFlow()

    /** Takes [action] if it is still pending and returns the note to open, or null when it is gone. */
    suspend fun consumePendingAction(action: Any, accountId: String?): String? {
        openNoteRequest.compareAndSet(action, null)
        return if (action is OpenNoteRequest) noteRepository.getNote(action.noteId)?.localId else null
    }

    /** Remembers the account chosen in the account picker. */
    suspend fun selectFolder(accountId: String) {
        preferenceStore.sharedPreferences.edit().putString("selectedAccount", accountId).apply()
    }

    /** The note's pending capture, not uploaded yet, under the link the note holds; else nothing. */
    fun attachmentsFor(note: Note): Map<String, String> =
        attachmentRepository.findExistingFile(note.localId)
            ?.takeUnless { attachmentRepository.uploadedMarkerFile(note.localId).exists() }
            ?.let { mapOf(AttachmentUrls.link(note.category, it.name, attachmentRepository.mimeTypeFor(note.localId)) to it.absolutePath) }
            ?: emptyMap()

    /** Creates a note from the shared text, titled by its subject, clears the pending share and returns the note's id. */
    suspend fun createNoteFromShare(accountId: String, shared: SharedText): String {
        val note = newNote(accountId, "", NoteTitles.sanitize(shared.subject ?: ""))
        val id = persistNewNote(note.copy(content = shared.text)).localId
        notesFlow.value = null
        return id
    }

    /**
     * Copies a file shared into the app into [fileStore] and leaves the outcome in
     * pendingEditState for the share dialog, unless [request] was dismissed or replaced meanwhile.
     */
    suspend fun importSharedFile(grantedUri: Uri?, mimeType: String?, request: FileShareRequest) = withContext(Dispatchers.IO) {
        // No read grant came with the share.
        if (grantedUri == null) {
            pendingEditState.compareAndSet(request, FileShareFailed(request.id, false, null))
            return@withContext
        }
        try {
            val resolver = application.contentResolver
            var displayName: String? = null
            resolver.query(grantedUri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) displayName = it.getString(0)
            }
            val name = displayName ?: grantedUri.lastPathSegment ?: "shared"
            val mime = mimeType?.takeUnless { it.isBlank() || it == "*/*" } ?: resolver.getType(grantedUri) ?: "application/octet-stream"
            // The stored name keeps to the letters PendingSharedAttachments.save accepts.
            val base = name.substringBeforeLast('.').replace(Regex("[^a-zA-Z0-9_-]"), "_").take(80).ifEmpty { "shared" }
            val ext = name.substringAfterLast('.', "").filter { it.isLetterOrDigit() && it.code < 128 }.take(10)
                .ifEmpty { MimeTypeMap.getSingleton().getExtensionFromMimeType(mime).orEmpty().filter { it.isLetterOrDigit() && it.code < 128 } }
            val fileName = base + (if (ext.isEmpty()) "" else ".$ext")
            val stored = fileStore.save(fileName, request.id, mime, "incoming", { resolver.openInputStream(grantedUri) ?: throw FileNotFoundException(grantedUri.toString()) }, 50L * 1024 * 1024)
            if (!pendingEditState.compareAndSet(request, SharedFile(request.id, stored, name, stored.file.length()))) {
                stored.dir.deleteRecursively()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: SharedAttachmentTooLargeException) {
            pendingEditState.compareAndSet(request, FileShareFailed(request.id, true, null))
        } catch (e: Exception) {
            pendingEditState.compareAndSet(request, FileShareFailed(request.id, false, e.message))
        }
    }

    /** Closes the share dialog: drops the pending file share and the file copied for it. */
    fun clearPendingRequest() {
        val pending = pendingEditState.getAndUpdate { null }
        if (pending is SharedFile) appScope.launch(Dispatchers.IO) { pending.attachment.dir.deleteRecursively() }
    }

    /**
     * Uploads the shared file beside the account's notes, as importImage uploads an image, and links it at the end of
     * the note [noteId], or in a new note named after the file, which then opens; drops the pending share and returns
     * the note's id.
     */
    suspend fun attachSharedFile(accountId: String, shared: SharedFile, noteId: String?): String {
        val file = shared.attachment.file
        val mime = shared.attachment.mimeType
        val existing = noteId?.let { noteRepository.getNote(it) ?: error("The note no longer exists") }
        if (existing?.readOnly == true) error(application.getString(R.string.note_read_only_error))
        // The share's id keeps the name apart from an earlier upload of a file with the same name.
        val name = file.nameWithoutExtension + "-" + shared.id.toString().filter(Char::isLetterOrDigit) + file.name.removePrefix(file.nameWithoutExtension)
        val uploadedName = mutexFor(accountId).withLock {
            val account = accountRepository.getByName(accountId) ?: error(application.getString(R.string.account_no_longer_configured))
            accountStore.uploadMedia(account, getNoteSettings().settings(account).notesPath, name, mime, withContext(Dispatchers.IO) { file.readBytes() })
        }
        val note = existing ?: newNote(accountId, "", NoteTitles.sanitize(shared.displayName.substringBeforeLast('.')))
        val link = (if (mime.startsWith("image/")) "!" else "") + "[" + shared.displayName + "](" + AttachmentUrls.link(note.category, uploadedName, mime) + ")"
        val id = if (existing == null) {
            persistNewNote(note.copy(content = link)).localId.also { openNoteRequest.value = OpenNoteRequest(it) }
        } else {
            replaceNoteContent(existing.localId, existing.content.trimEnd().let { if (it.isEmpty()) link else it + "\n\n" + link })
            existing.localId
        }
        // The copy goes first: clearing the share closes the dialog, which cancels this call's scope.
        withContext(Dispatchers.IO) { shared.attachment.dir.deleteRecursively() }
        pendingEditState.compareAndSet(shared, null)
        return id
    }

    /** The interval of the draft checkpoints while a note is edited. */
    val debounceMillis: Long = 500L

    suspend fun removeLocalData(accountId: String) {
        val lock = mutexFor(accountId)
        lock.withLock {
            // Note ids are read before the account's rows are removed, because afterwards the list
            // would be empty and the per-note cleanup below would find nothing.
            val ids = noteRepository.observeNoteList(accountId).first().map { it.localId }
            accountRepository.removeLocalData(accountId)
            ids.forEach { conflictRepository.remove(it) }
            draftStore.clear(ids)
            ids.forEach(activeNoteIds::remove)
            // Drop the account's stored preferences together with their in-memory copies.
            val preferences: SharedPreferences = preferenceStore.sharedPreferences
            preferences.edit().remove("showCategory.$accountId").apply()
            preferenceStore.showCategoryByAccount.remove(accountId)
            preferences.edit().remove("useSubfolders.$accountId").apply()
            preferenceStore.useSubfoldersByAccount.remove(accountId)
            preferences.edit()
                .remove("noteCategoryScope.$accountId")
                .remove("noteFolderSubfolders.$accountId").apply()
            preferences.edit().remove("bookmarksPath.$accountId").apply()
            preferenceStore.bookmarksPathByAccount.remove(accountId)
            preferenceStore.clearAccountEntries(accountId)
            activeKeys.remove(accountId)
            cacheStore?.let { store ->
                File(store.directory, CacheStore.fileNameFor(accountId) + ".sqlite").delete()
            }
            accountFlow.update { it - accountId }
            // This removes the cached entries keyed by the deleted note ids.
            cachedNotesState.update { it - ids }
            attachmentStore.remove(accountId)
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
            if (note.readOnly || (draft != null && !draftStore.matches(noteId, draft))) return false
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
            val changed = saveDraftLocked(noteId, content, content)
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
        accountState.value = ImportError(message, null)
    }

    /**
     * Turns a remote-sync failure into a status for the given scope.
     *
     * The public message is the exception's message, or a generic sentence when it has
     * none. An authentication/authorization rejection and a removed account surface their
     * own recoverable states; any other failure becomes a generic failure that also carries
     * [BackendErrors.describeSanitizedCauseChain] of the throwable.
     */
    suspend fun reportSyncFailure(scopeKey: String, exception: Throwable) {
        // The fallback covers only a null message; an empty message is passed through unchanged.
        val message = exception.message ?: application.getString(R.string.sync_failed)
        // The diagnostic is recorded for every failure kind, before the scope's state is replaced.
        recordSyncDiagnosticSafely(scopeKey, SyncDiagnosticSource.ACCOUNT, exception)
        val failure = when (exception) {
            is BackendException.Authentication,
            is BackendException.AuthorizationRequired -> AuthRequiredFailure(message)
            is BackendException.AccountRemoved -> AccountRemovedFailure(message)
            else -> GenericFailure(message, BackendErrors.describeSanitizedCauseChain(exception))
        }
        putState(scopeKey, failure)
    }

    /** The active backend's deck, or a feature-unavailable failure. */
    fun getDeck(): DeckBackend = backend2
        ?: throw BackendException.FeatureUnavailable(application.getString(R.string.backend_no_deck), null)

    /** The active backend's note configuration, or a feature-unavailable failure. */
    fun getNoteSettings(): AppSettings = backend
        ?: throw BackendException.FeatureUnavailable(application.getString(R.string.backend_no_note_settings), null)

    /**
     * The active backend's archive, or a feature-unavailable failure when the
     * connected backend does not support one.
     */
    @Throws(BackendException.FeatureUnavailable::class)
    fun getArchive(): SyncService = sessionStore
        ?: throw BackendException.FeatureUnavailable(application.getString(R.string.backend_no_archive), null)

    /**
     * Resolve a note's attachment for the UI, or null if there is none.
     *
     * A capture still stored locally for this note is served from its bytes when the
     * reference matches it; anything else is fetched from the server.
     **/
    suspend fun resolveAttachment(noteId: String, reference: String): File? {
        val opener = attachmentOpener
        val uri = attachmentRepository
        // An unknown note id resolves to no attachment.
        val note = noteRepository.getNote(noteId) ?: return null
        // A reference that yields no attachment path for the note's category ends resolution with
        // null; the path itself is not used further.
        LinkUtils.getAttachmentPath(reference, note.category) ?: return null

        // A note with no account to resolve against has nothing to show.
        val account = accountRepository.getByName(note.accountId) ?: return null

        // This note's own pending capture takes precedence over anything the server has.
        // It is looked up by the note's id, and only used when the reference points at it.
        val found = uri.findFileOrDefault(noteId).name
        // The MIME type depends only on the capture file's extension: a file ending in "m4a" gives
        // "audio/mp4", and every other file, including one with no extension, gives "image/jpeg".
        val mime = if (uri.findFileOrDefault(noteId).extension == "m4a") "audio/mp4" else "image/jpeg"
        val pairedRef = AttachmentUrls.build(note.category, found, mime)
        // The match is exact string equality, so the reference must equal the one built from this
        // note's category, file name and MIME type.
        if (reference == pairedRef) {
            val localAudio = uri.readAudio(noteId)
            // If no local bytes can be read, resolution falls through to the server fetch rather
            // than returning null.
            if (localAudio != null) return opener.cacheAudio(noteId, localAudio)
        }

        // Anything else is the server's to deliver; with no id to fetch by there is no
        // attachment to show.
        val apiId = note.remoteId ?: return null

        val userId = account.ssoAccountName
        val rawBase = account.apiBasePath
        // With no stored API path, the default base gives an attachment URL of
        // "/index.php/apps/notes/api/v1.4/attachment/".
        val base = rawBase ?: "/index.php/apps/notes/api/v1.4/"
        val attachUrl = base + "attachment/"
        return opener.fetch(apiId, reference, userId, attachUrl)
    }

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
        val path = noteRepository.getNote(noteId)?.accountId ?: return false
        val mutex = mutexFor(path)
        mutex.lock()
        try {
            val current = noteRepository.getNote(noteId)
            // Stale calls give up: the note must still be in a conflict state and at the version
            // the caller saw.
            if (current == null ||
                current.syncState !in listOf(SyncState.CONFLICT, SyncState.READ_ONLY_CONFLICT) ||
                current.localRevision != expectedVersion
            ) {
                return false
            }
            val conflict = conflictRepository.conflict(noteId) ?: return false
            val readOnly = conflict.local.readOnly
            // The stored local side must still sit at the path the caller resolved against.
            if (conflict.local.category != currentPath) return false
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
                    localId = UUID.randomUUID().toString(),
                    title = NoteTitles.sanitize(local.title.take(95) + " (local conflict copy)"),
                    content = local.content,
                    category = local.category,
                    modifiedAtEpochSeconds = maxOf(
                        current.modifiedAtEpochSeconds,
                        conflict.remote.remoteModifiedAtEpochSeconds ?: 0L,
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
                noteId,
                expectedVersion,
                now,
                if (!readOnly) merged else null,
                copy,
            )
            // On failure, no edit errors, active ids or pending entries are cleared.
            if (!resolved) return false
            noteRepository.getNote(noteId)?.let { note ->
                draftStore.put(noteId, note.content)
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
            mutex.unlock(null)
        }
    }

    // Resolves a note that no longer exists remotely, optionally scheduling it to be recreated there.
    suspend fun resolveRemoteMissing(
        noteId: String,
        recreateRemote: Boolean,
    ): Boolean {
        val path = noteRepository.getNote(noteId)?.accountId ?: return false
        val mutex = mutexFor(path)
        mutex.lock()
        try {
            val current = noteRepository.getNote(noteId)
            if (current == null || current.syncState != SyncState.REMOTE_MISSING) return false
            // The version passed is the one read under the mutex.
            val resolved = conflictRepository.resolveRemoteMissing(
                noteId,
                current.localRevision,
                recreateRemote,
            )
            if (resolved) {
                draftStore.clear(listOf(noteId))
                activeNoteIds.remove(noteId)
                removeFromPending(noteId)
                if (recreateRemote) enqueueSyncTrigger(current.accountId, 0L)
            }
            return resolved
        } finally {
            mutex.unlock(null)
        }
    }

    suspend fun restoreTrashedNote(accountId: String, backendNoteId: TrashedNote) {
        mutexFor(accountId).withLock {
            val account = checkNotNull(accountRepository.getByName(accountId)) {
                "The account no longer exists"
            }
            getArchive().restoreTrashedNote(account, backendNoteId)
            refreshLocked(accountId, true)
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
        val mutex = pendingNotes.getOrPut(noteId) { Mutex() }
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
            if (preferenceStore.removeEditedTrailingSpaces.value) {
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

    // ── Favorites ─────────────────────────────────────────────────────────

    /**
     * Sets or clears the favourite flag on a note while holding the lock for [noteId].
     * Returns false when the note no longer exists; when the change is accepted, a sync
     * of the note's account is scheduled.
     */
    suspend fun setFavorite(noteId: String, favorite: Boolean): Boolean {
        // Locked per note id, so concurrent calls for the same note run one at a time, and the
        // note is re-read inside the lock.
        val mutex = mutexes.getOrPut(noteId) { Mutex() }
        mutex.withLock {
            // A note deleted before the lock was taken yields false rather than an update.
            val item = noteRepository.getNote(noteId) ?: return false
            val accepted = noteRepository.updateFavorite(noteId, favorite)
            // Only an accepted change schedules a sync, passing a 1,500 ms debounce.
            if (accepted) enqueueSyncTrigger(item.accountId, 1_500L)
            return accepted
        }
    }

    /**
     * Adds ([add] true) or removes the tag path [tag] on a note.
     *
     * Returns false when the note no longer exists, when [tag] is empty, or when one of its
     * segments is empty or contains a control character. When the change is accepted, a
     * sync of the note's account is scheduled.
     */
    suspend fun setNoteTag(noteItemId: String, tag: List<String>, add: Boolean): Boolean {
        val item = noteRepository.getNote(noteItemId) ?: return false
        val accountName = item.accountId
        // This runs after the lookup, so a missing note and an invalid tag both return false. For
        // example, ["work", ""] is rejected, as is a segment holding a tab or newline.
        if (tag.isEmpty() || tag.any { it.isEmpty() || it.any { c -> c.isISOControl() } }) return false
        val converage =
            NoteTagKey(item.title + ".md", (item.category ?: item.title).trimEnd('/'))
        val changed = if (!add) {
            boardStore.applyOperation(accountName, RemoveOperation(converage, tag))
        } else {
            boardStore.applyOperation(accountName, AddPathOperation(converage, tag))
        }
        if (changed) enqueueSyncTrigger(accountName, 1_500L)
        return changed
    }

    /**
     * Builds the plain-text diagnostic report that the user can share: app, Android and
     * device versions, the Notes API versions of the stored accounts and the recorded
     * synchronization diagnostics.
     */
    suspend fun syncDiagnosticReport(): String {
        val diagnostics = attachmentDao.list()
        // first() reads the current account list once instead of observing it. Null versions are
        // dropped, and accounts on the same version list it once.
        val notesApis = accountRepository.observeAccounts().first()
            .mapNotNull { it.apiVersion }
            .distinct()
            .sorted()
        val pm = application.packageManager
        val pkg = application.packageName
        // versionName can be null, and an empty string keeps the line printable.
        val versionName = pm.getPackageInfo(pkg, 0).versionName ?: ""
        val report = buildString {
            append("ZalsaRel Mobile diagnostic report\n")
            append("Generated: ").appendLine(Instant.now())
            append("App: ").append(versionName).append(" (")
                .append("1921614d6799f10ea3036bad16ad5a5ee6504abe".take(7)).appendLine(")")
            append("Android: ").append(Build.VERSION.RELEASE).append(" (API ").append(Build.VERSION.SDK_INT)
                .appendLine(")")
            append("Device: ").appendLine(
                listOf(Build.MANUFACTURER, Build.MODEL)
                    .filterNot { it.isBlank() }
                    .joinToString(" "),
            )
            // No newline is appended here, because the next line starts with one.
            append("Notes API: ").append(notesApis.ifEmpty { listOf("unknown") }.joinToString())
            append("\nTelemetry: disabled; this report is only shared by explicit user action\n\n")
            if (diagnostics.isEmpty()) {
                appendLine("No synchronization diagnostics have been recorded.")
            } else {
                diagnostics.forEachIndexed { index, diagnostic ->
                    if (index > 0) appendLine()
                    // createdAt is read as seconds since the epoch.
                    append("[").append(Instant.ofEpochSecond(diagnostic.occurredAtEpochSeconds)).appendLine("]")
                    append("Scope: ").appendLine(diagnostic.source.name.lowercase())
                    append("Category: ").appendLine(diagnostic.category)
                    appendLine(diagnostic.details)
                }
            }
        }
        // Removes the trailing newline left by the last appendLine.
        return report.trim()
    }

    // ── Syncing ───────────────────────────────────────────────────────────

    /**
     * Synchronizes [accountName] as a background (non-foreground) run while holding
     * the account's lock.
     */
    suspend fun synchronizeFromWorker(accountName: String): SyncResult =
        mutexFor(accountName).withLock { refreshLocked(accountName, false) }

    /**
     * Fetches the trashed notes of an account while holding the account's lock.
     * Throws [BackendException.FeatureUnavailable] for backends that don't support them.
     */
    @Throws(BackendException.FeatureUnavailable::class)
    suspend fun trashedNotes(
        accountName: String,
        categories: Set<String>,
    ): List<TrashedNote> {
        // Holding the account lock keeps this fetch from overlapping a synchronization of the same
        // account.
        val mutex = mutexFor(accountName)
        mutex.withLock {
            val account =
                accountRepository.getByName(accountName)
                    ?: error("The account no longer exists")
            val result = getArchive()

            return result.trashedNotes(account, categories)
        }
    }

    // ── Nextcloud Deck ───────────────────────────────────────────────────

    /** Updates a Deck card of the account through the Nextcloud backend. */
    suspend fun updateDeckCard(
        accountName: String,
        itemId: CardState,
        card: CardDraft,
    ): CardState {
        // error() throws IllegalStateException when the account was removed.
        val account =
            accountRepository.getByName(accountName) ?: error("The account no longer exists")
        val deck = getDeck()
        return deck.updateDeckCard(account, itemId, card)
    }

    // Checks and saves an account's note settings while holding that account's lock.
    @Throws(BackendException.FeatureUnavailable::class)
    suspend fun updateNoteSettings(
        accountName: String,
        currentSettings: NoteSettings,
        notesPath: String,
        fileSuffix: String,
    ): NoteSettings {
        val mutex = mutexFor(accountName)
        mutex.lock()
        try {
            var currentAccount = accountRepository.getByName(accountName)
                ?: error("The account no longer exists")
            val backend = getNoteSettings()
            val currentFolder = backend.settings(currentAccount)
            // Surrounding spaces and trailing slashes are removed, so " Notes/ " becomes "Notes";
            // an input of only slashes becomes empty and is rejected.
            val trimmedNotesPath = notesPath.trim().trimEnd('/')
            require(trimmedNotesPath.isNotEmpty()) {
                application.getString(R.string.note_settings_folder_empty)
            }
            var suffix = fileSuffix.trim()
            // A bare suffix gets its dot, so "md" becomes ".md"; a lone "." then fails the length
            // check.
            if (!suffix.startsWith('.')) suffix = ".$suffix"
            require(suffix.length > 1 && suffix.none { it == '/' || it == '\\' || it.isWindowsReservedFileNameCharacter() }) {
                application.getString(R.string.note_settings_invalid_extension)
            }
            // Values equal to the current settings are not sent again.
            val requestedNotesPath = trimmedNotesPath.takeUnless { it == currentSettings.notesPath }
            val requestedSuffix = suffix.takeUnless { it == currentSettings.fileSuffix }
            // The server's folder already differs from the settings the caller saw, so it counts
            // as a path change even when nothing new is requested.
            val folderMoved = currentFolder.notesPath != currentSettings.notesPath
            if ((requestedNotesPath != null || requestedSuffix != null) && !folderMoved) {
                // Refreshing first makes the sync check below see the latest notes; the account is
                // read again afterwards.
                refreshLocked(accountName, true)
                currentAccount = accountRepository.getByName(accountName)
                    ?: error("The account no longer exists")
            }
            val pathChanged = folderMoved ||
                (requestedNotesPath != null && requestedNotesPath != currentFolder.notesPath)
            if (pathChanged || requestedSuffix != null) {
                val notes = noteRepository.observeNoteList(accountName).first()
                // Path or suffix changes are refused while any note or deletion is unsent, because
                // the cached collection may be reset.
                val notesNeedSync = notes.any { it.syncState != SyncState.SYNCHRONIZED } ||
                    noteRepository.getPendingDeletions(accountName).isNotEmpty()
                if (notesNeedSync) {
                    throw BackendException.FeatureUnavailable(
                        application.getString(R.string.note_settings_unsynchronized_notes),
                        null,
                    )
                }
            }
            if (!pathChanged && requestedNotesPath == null && requestedSuffix == null) {
                return currentFolder
            }
            // The cache is reset before the refresh that reloads it.
            if (pathChanged) resetCachedCollection(this, accountName)
            if (requestedNotesPath == null && requestedSuffix == null) {
                if (pathChanged) refreshLocked(accountName, false)
                return currentFolder
            }
            val updatedFolder = backend.updateSettings(currentAccount, requestedNotesPath, requestedSuffix)
            if (pathChanged) {
                refreshLocked(accountName, false)
                return updatedFolder
            }
            // Only the suffix was requested; the cache is kept unless the server reports a
            // different path.
            if (updatedFolder.notesPath == currentFolder.notesPath) {
                return updatedFolder
            }
            // The server moved the notes folder, so the cached notes no longer apply.
            resetCachedCollection(this, accountName)
            refreshLocked(accountName, false)
            return updatedFolder
        } finally {
            // Unlocking in finally frees the lock on every return and exception.
            mutex.unlock(null)
        }
    }

    fun mutexFor(s: String): Mutex {
        var m = mutexes[s]
        if (m != null) return m
        val newM = Mutex()
        // If another caller inserted a lock first, its lock wins and the new one is dropped, so
        // every caller for the same key shares one Mutex.
        val prev = mutexes.putIfAbsent(s, newM)
        return prev ?: newM
    }

    suspend fun archiveDeckCard(s: String, d: CardState) {
        val acc = accountRepository.getByName(s) ?: error("The account no longer exists")
        getDeck().archiveDeckCard(acc, d)
    }

    fun putState(id: String, state: AccountStatus) {
        // update retries on contention, so each change is applied to the latest map and concurrent
        // puts are not lost.
        accountFlow.update { it + (id to state) }
    }

    fun removeFromPending(id: String) {
        cachedNotesState.update { it - id }
    }

    // ── Draft operations ────────────────────
    /**
     * Loads the note [stableId] for editing, with any pending draft from
     * [DraftStore] applied to [Note.markdown].
     *
     * The first load of a note also records the markdown read from disk and
     * caches a [NoteCacheSnapshot] for it.
     *
     * @return the loaded [Note], or `null` if the note is missing.
     */
    suspend fun beginEditing(stableId: String): Note? {
        val m = pendingNotes.getOrPut(stableId) { Mutex() }
        m.withLock {
            // The snapshot exists only after the first successful load, so later loads keep the
            // disk content recorded then.
            val item = if (activeNoteIds[stableId] == null) {
                // Cold path: nothing cached for this note yet, remember what was read.
                val initial = noteRepository.getNote(stableId) ?: return null
                val rawItem = noteRepository.beginEditing(stableId) ?: return null
                draftStore.lastReadFileOnDisk[stableId] = initial.content
                activeNoteIds[stableId] = PreviousDraft(initial.content, initial.modifiedAtEpochSeconds, initial.syncState)
                rawItem
            } else {
                noteRepository.getNote(stableId)
            } ?: return null
            return item.copy(content = draftStore.applyPending(stableId, item.content))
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
        val m = pendingNotes.getOrPut(stableId) { Mutex() }
        m.withLock {
            // Checks run cheapest first; a draft matching an already persisted one returns true
            // without reading the note.
            if (!draftStore.hasChanged(stableId, rawMarkdown)) return true
            val prev = draftStore.drafts[stableId]
            if (prev != null && prev.markdown == rawMarkdown && prev.persisted) return true

            val item = noteRepository.getNote(stableId)
            // Read-only notes accept drafts only while in READ_ONLY_CONFLICT.
            if (item == null || (item.readOnly && item.syncState != SyncState.READ_ONLY_CONFLICT)) return false

            // Content equal to the stored markdown is marked checkpointed without a write.
            if (item.content == rawMarkdown) {
                draftStore.markSaved(stableId, rawMarkdown)
                return true
            }

            // Draft timestamps are whole epoch seconds.
            val now = clock.instant().epochSecond
            val ok = noteRepository.updateContent(stableId, rawMarkdown, now)
            // The draft is marked checkpointed only when the update succeeded.
            if (ok) {
                draftStore.markSaved(stableId, rawMarkdown)
                enqueueSyncTrigger(item.accountId, 1500L)
            }
            return ok
        }
    }

    // Runs as a write transaction on the sync diagnostics database
    suspend fun clearSyncDiagnostics() {
        attachmentDao.clear()
    }

    /** The widget camera's photo before it goes into a note: shrunk in place when the settings say so; its MIME type. */
    suspend fun prepareCameraPhoto(file: File): String? {
        val prefs = preferenceStore.sharedPreferences
        if (prefs.getBoolean("shrinkCameraPhotos", false)) {
            val size = PhotoSize.valueOf(prefs.getString("photoSize", null) ?: PhotoSize.DEFAULT.name)
            shrinkInPlace(file, ShrinkSettings(size.maxDimension.takeIf { prefs.getBoolean("reducePhotoResolution", false) }, prefs.getBoolean("saveImagesAsWebp", false)))
        }
        return ImageShrinker.getImageInfo(file)?.mimeType
    }

    suspend fun createCapturedNote(
        accountName: String, noteId: String, draftUri: Uri, categoryOverride: String, contentType: String = "audio/mp4"): Note {
        val isAudio = contentType == "audio/mp4"
        // Under the lock, the check for an existing note and the later save run as one step per
        // note id.
        val mutex = mutexes.getOrPut(noteId) { Mutex() }
        return mutex.withLock {
            // A note already stored under this id is returned as is, with only a sync requested,
            // so repeating a capture neither saves the attachment again nor creates a second note.
            noteRepository.getNote(noteId)?.let {
                enqueueSyncTrigger(accountName, 0L)
                return@withLock it
            }
            // The account is checked before the attachment is copied, so no file is written for an
            // account that was removed.
            accountRepository.getByName(accountName) ?: throw IllegalStateException("The account no longer exists")
            val ext = when (contentType) { "audio/mp4" -> "m4a"; "image/webp" -> "webp"; else -> "jpg" }
            val target = attachmentRepository.save(noteId, ext) { file ->
                application.contentResolver.openInputStream(draftUri)!!.use { input -> file.outputStream().use(input::copyTo) }
            }.name
            val c = newNote(accountName, FolderPathUtils.normalize(categoryOverride), "")
            val path = c.category
            val prefix = c.content
            val snippet = if (isAudio) {
                "[${application.getString(R.string.audio_recording)}](${AttachmentUrls.link(path, target, "audio/mp4")})\n"
            } else {
                "![image](${AttachmentUrls.link(path, target, contentType)})\n"
            }
            // The note takes the given id, so a retry with the same id stops at the existing-note
            // check; the link is appended after the template content.
            persistNewNote(c.copy(localId = noteId, content = prefix + snippet))
        }
    }


    suspend fun createDeckCard(accountName: String, stackKey: BoardStackKey, draft: CardDraft): String {
        // An invalid title fails with IllegalArgumentException before any account lookup or
        // network call.
        require(DeckCardLinks.isValidTitle(draft.title)) {
            application.getString(R.string.deck_card_title_invalid, 255)
        }
        val account = accountRepository.getByName(accountName) ?: error("The account no longer exists")
        val card = getDeck().createDeckCard(account, stackKey, draft)
        // The board is invalidated after the card is created, so the next listing includes it.
        invalidateBoard(accountName, stackKey)
        val serverUrl = account.serverUrl
        val id = card.id
        // A card whose title yields no plain text is labelled with its numeric id.
        val label = DeckCardLinks.plainTitle(card.title) ?: id.toString()
        // Escape backslashes and brackets so the title stays valid Markdown link text.
        val escaped = label.replace("\\", "\\\\").replace("[", "\\[").replace("]", "\\]")
        // Backslashes are escaped before brackets so the added escapes are not doubled; a[b]
        // becomes a\[b\].
        return "[$escaped](${DeckCardLinks.cardUrl(serverUrl, card.boardId, id)})"
    }

    suspend fun deckBoards(accountName: String) = run {
        val account = accountRepository.getByName(accountName) ?: error("The account no longer exists")
        getDeck().deckBoards(account)
    }

    suspend fun deckBrowseBoards(accountName: String) = run {
        val account = accountRepository.getByName(accountName) ?: error("The account no longer exists")
        getDeck().deckBrowseBoards(account)
    }

    suspend fun deckCard(accountName: String, cardRef: CardKey) = run {
        val account = accountRepository.getByName(accountName) ?: error("The account no longer exists")
        getDeck().deckCard(account, cardRef)
    }

    suspend fun deckCards(accountName: String, stackKey: BoardStackKey, includeArchived: Boolean) = run {
        val account = accountRepository.getByName(accountName) ?: error("The account no longer exists")
        getDeck().deckCards(account, stackKey, includeArchived)
    }

    fun hasDeckApi(): Boolean = backend2 != null

    /** Marks the card done or open again, saving the draft; the board may move it to its done stack. */
    suspend fun setDeckCardDone(accountName: String, card: CardState, draft: CardDraft, done: Boolean): CardResult {
        val account = accountRepository.getByName(accountName) ?: error("The account no longer exists")
        return getDeck().setDeckCardDone(account, card, draft, done)
    }

    suspend fun deleteDeckCard(accountName: String, card: CardState) {
        val account = accountRepository.getByName(accountName) ?: error("The account no longer exists")
        getDeck().deleteDeckCard(account, card)
    }

    /** The stack a card was last created in is remembered, so the Deck dialogs preselect it. */
    fun invalidateBoard(accountId: String, stackKey: BoardStackKey) {
        preferenceStore.setLastDeckStack(accountId, stackKey)
    }

    /** Runs a share call for the note, with its account and the backend's sharing role. */
    suspend fun <T> runForNote(noteId: String, block: suspend (ShareTarget) -> T): T {
        val note = noteRepository.getNote(noteId) ?: throw BackendException.RemoteMissing()
        val account = accountRepository.getByName(note.accountId) ?: error("The account no longer exists")
        return block(ShareTarget(requireSharing(), account, note))
    }

    /** The active backend's sharing role. */
    fun requireSharing(): NoteIndex = accountBackend as NoteIndex

    suspend fun importAccount(account: SingleSignOnAccount, accountId: String?): Account {
        accountState.value = SyncIdle
        // The local account id is a name-based UUID of the Nextcloud account name.
        val id = UUID.nameUUIDFromBytes(account.name.toByteArray(Charsets.UTF_8)).toString()
        // A reconnect must resolve to the same id, and the id comes from the account name, so a
        // different Nextcloud account is rejected here.
        if (accountId != null && accountId != id) {
            error(application.getString(R.string.account_reconnect_different_account))
        }
        // Serialises import with other work for the same account id so that rows and state do not
        // interleave.
        return mutexFor(id).withLock { importAccountLocked(id, account, accountId != null) }
    }

    private suspend fun importAccountLocked(id: String, account: SingleSignOnAccount, reconnect: Boolean): Account {
        val existing = accountRepository.getByName(id)
        if (existing != null && !(existing.ssoAccountName == account.name && existing.userId == account.userId &&
                existing.serverUrl.trimEnd('/') == account.url.trimEnd('/'))) {
            val message = if (reconnect) application.getString(R.string.account_reconnect_different_account)
            else application.getString(R.string.account_identity_in_use)
            error(message)
        }
        // Reconnect only updates an existing account and never creates one.
        if (reconnect && existing == null) {
            error(application.getString(R.string.account_no_longer_configured))
        }
        // Copying keeps the row's other fields and clears lastError.
        val configured = if (existing != null) existing.copy(
            displayName = BackendErrors.describeAccount(account), serverUrl = account.url, ssoAccountName = account.name,
            userId = account.userId, lastSyncError = null)
        else Account(id, BackendErrors.describeAccount(account), account.url, account.name, account.userId)
        val withSettings = accountBackend.discoverAccount(configured)
        val saved = mergeDiscoveredAccount(configured, withSettings)
        accountRepository.insertAccount(saved)
        accountState.value = Importing
        putState(id, Importing)
        // Existing accounts refresh while the lock is still held. New ones are queued for sync
        // with zero delay.
        if (existing != null) refreshLocked(id, false) else enqueueSyncTrigger(id, 0L)
        // Re-read because the refresh may have changed the row.
        return accountRepository.getByName(id) ?: saved
    }

    /** Uploads the selected image for the note and returns its name and link. */
    @Throws(IOException::class, BackendException.FeatureUnavailable::class)
    suspend fun importImage(noteId: String, uri: Uri): ImageRef {
        val selected = imageReader.read(uri)
        val extension = AttachmentUrls.imageExtensions[selected.mimeType.lowercase()]
            ?: throw IllegalArgumentException("Choose a JPEG, PNG, or WebP image")
        // Dropping the UUID's hyphens leaves 32 hex characters, giving a name like "image-<32
        // hex>.png".
        val uniqueName = UUID.randomUUID().toString().filter(Char::isLetterOrDigit)
            .also { require(it.isNotEmpty()) }.let { "image-$it.$extension" }
        val note = noteRepository.getNote(noteId) ?: error("The note no longer exists")
        if (note.readOnly) {
            error(application.getString(R.string.note_read_only_error))
        }
        // The upload holds the account's lock, so it cannot overlap an import or refresh of that
        // account.
        val uploadedName = mutexFor(note.accountId).withLock {
            val account = accountRepository.getByName(note.accountId)
                ?: error("The account no longer exists")
            val settings = getNoteSettings().settings(account)
            val uploader = accountStore ?: throw BackendException.FeatureUnavailable(
                application.getString(R.string.backend_no_image_uploads), null)
            uploader.uploadMedia(account, settings.notesPath, uniqueName, selected.mimeType, selected.bytes)
        }
        return ImageRef(selected.displayName, AttachmentUrls.rawWebDavUrl(note.category, uploadedName, "image/jpeg"))
    }

    suspend fun moveNoteToCategory(relativePath: String, targetRelativePath: String): Boolean {
        val mutex = mutexes.getOrPut(relativePath) { Mutex() }
        mutex.withLock {
            val item = noteRepository.getNote(relativePath) ?: return false
            // Read-only or conflicted notes are never moved; the caller gets false.
            if (item.readOnly || item.syncState == SyncState.CONFLICT) return false
            val category = FolderPathUtils.normalize(targetRelativePath)
            if (FolderPathUtils.isInvalid(category)) return false
            val moved = noteRepository.updateCategory(relativePath, category)
            // Sync is scheduled 1500 ms later and only when the update succeeded.
            if (moved) enqueueSyncTrigger(item.accountId, 1500L)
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
        val accountName = item.accountId ?: return null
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
            val remote = accountBackend.get(account, requireNotNull(currentItem.remoteId)) ?: return null
            val captured = conflictRepository.captureConflict(relativePath, currentItem.localRevision, remote)
            return if (captured) conflictRepository.conflict(relativePath) else null
        }
    }

    suspend fun noteSettings(accountName: String): NoteSettings? {
        val mutex = mutexFor(accountName)
        mutex.withLock {
            // A missing account throws instead of returning null.
            val account = accountRepository.getByName(accountName) ?: error("The account no longer exists")
            return getNoteSettings().settings(account)
        }
    }

    suspend fun noteVersions(noteId: String): List<NoteVersion> {
        val fresh = noteRepository.getNote(noteId)
        val account = fresh?.accountId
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
            val stored = accountRepository.getByName(account) ?: error("The account no longer exists")
            // Only a NextcloudBackend archive can list versions; any other type makes this cast
            // throw.
            return getArchive().versions(stored, note)
        } finally {
            // In finally so the account lock is released even when a lookup or the versions call
            // throws.
            lock.unlock(null)
        }
    }

    fun observeNote(noteId: String): Flow<Note?>? {
        if (cacheStore == null) {
            // Without a cache store, observers get a flow over a new holder instead of anything
            // read from noteStore.
            return MutableStateFlow<Note?>(null)
        }
        return this.noteRepository.observeNote(noteId)
    }

    // --- Attachments ----------------------------------------------------------

    // Hands an attachment to the system viewer through the app's own
    // FileProvider. FETCH_FAILED when the file could not be fetched,
    // NO_VIEWER when no app can open it.
    suspend fun openAttachment(noteId: String, name: String): AttachmentOpenResult {
        val cached = resolveAttachment(noteId, name) ?: return AttachmentOpenResult.FETCH_FAILED
        val app = this.application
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

    internal suspend fun persistNewNote(note: Note): Note {
        // The row is stored before the sync trigger, so the sync it starts can see the note.
        noteRepository.insertNote(note)
        enqueueSyncTrigger(note.accountId, 0L)
        return note
    }

    // Remembers the failure for the note in cachedNotesState and, if the note
    // still exists, records a diagnostic for its account.
    suspend fun recordNoteSyncDiagnostic(noteId: String, e: Throwable) {
        // Recorded before any lookup, so the failure is kept even when the note is gone or storage
        // fails. A later failure for the same note replaces this one.
        cachedNotesState.update { it + (noteId to BackendErrors.describeSanitizedCauseChain(e)) }
        try {
            // Only a note that still exists gets a row.
            val note = this.noteRepository.getNote(noteId) ?: return
            recordSyncDiagnosticSafely(note.accountId, SyncDiagnosticSource.NOTE, e)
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
            this.accountRepository.getByName(accountName) ?: return
            this.attachmentDao.insert(
                SyncDiagnosticEntity(
                    0L,
                    accountName,
                    this.clock.instant().epochSecond,
                    source,
                    BackendErrors.categorizeFailure(e),
                    BackendErrors.describeCauseChain(e)
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("ZalsaRel", "Could not persist synchronization diagnostics")
        }
    }

    /**
     * Rewrites the text of the note [noteId] (of account [accountId]) that holds a bookmark with
     * [change] (BookmarkReplaceCallback, DeleteBookmarkCallback). False when the note is gone or no
     * longer holds the bookmark ([change] returns null) or nothing was saved.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun changeBookmark(accountId: String, noteId: String, change: (String) -> String?): Boolean {
        val note = noteRepository.observeNote(noteId).first() ?: return false
        val text = change(note.content) ?: return false
        return replaceNoteContent(noteId, text)
    }

    /**
     * Saves [draft] as the text of the note [noteId] in the application scope, so that the save
     * outlives the note screen (NoteDetailDisposable on leaving, DraftSaveOnStopObserver on ON_STOP).
     */
    fun saveDraftInBackground(noteId: String, draft: String) {
        appScope.launch { saveDraft(noteId, draft) }
    }

    /** Folders of the account's files that look like a notes folder: the note settings dialog's suggestions (loadCandidateNotes). */
    suspend fun discoverNoteFolders(accountName: String): List<String> {
        val account = accountRepository.getByName(accountName) ?: error("The account no longer exists")
        return (accountBackend as unnamed.NoteFolders).discoverNoteFolders(account)
    }

    /** Creates the folder [path] on the account's server or folder (revealFolderEffect); its normalized path, null when nothing was created. */
    suspend fun createFolder(accountId: String, path: String): String? {
        val folder = FolderPathUtils.normalize(path)
        if (folder.isEmpty() || FolderPathUtils.isInvalid(folder)) return null
        val account = accountRepository.getByName(accountId) ?: return null
        (accountBackend as unnamed.NoteFolders).createFolder(account, folder)
        return folder
    }

    /** The account's notes in the folder [path] or below it. */
    private suspend fun notesInFolder(accountId: String, path: String) =
        noteRepository.observeNoteList(accountId).first().filter { it.category == path || it.category.startsWith("$path/") }

    /** Renames the folder [path] to [name] within its parent by moving its notes (renameFolderEffect). */
    suspend fun renameFolder(accountId: String, path: String, name: String): unnamed.RenameResult {
        val target = FolderPathUtils.normalize((FolderPathUtils.folderPath(path)?.plus("/") ?: "") + name)
        val moving = notesInFolder(accountId, path)
        if (target != path && (notesInFolder(accountId, target) - moving.toSet()).isNotEmpty()) return unnamed.AlreadyExists
        val blocked = moving.count { summary -> noteRepository.getNote(summary.localId).let { it == null || it.readOnly || it.syncState == SyncState.CONFLICT } }
        if (blocked > 0) return unnamed.RenameBlocked(blocked)
        for (note in moving) {
            if (!moveNoteToCategory(note.localId, target + note.category.substring(path.length))) return unnamed.RetryNeeded
        }
        return unnamed.RenamedPath(target)
    }

    /** Moves the notes of the folder [path] (and its subfolders) to the trash, syncs, then removes the emptied folders (deleteFolderEffect). */
    suspend fun deleteFolder(accountId: String, path: String) {
        val notes = notesInFolder(accountId, path)
        moveNotesToTrash(accountId, notes.map { it.localId })
        refresh(accountId)
        val account = accountRepository.getByName(accountId) ?: return
        val folders = notes.flatMap { generateSequence(it.category) { folder -> FolderPathUtils.folderPath(folder) }.takeWhile { folder -> folder.length > path.length } } + path
        folders.distinct().sortedByDescending { it.length }.forEach { (accountBackend as unnamed.NoteFolders).removeEmptyFolder(account, it) }
    }

    /** The sync that refresh-on-open starts when the app comes to the front (refreshOnOpenCoroutine). */
    suspend fun refreshOnOpen(account: String) = refresh(account)

    /** A note's image as the image viewer's info shows it: the file its link resolves to, read with the EXIF reader; null when none can be had. */
    suspend fun loadImageInfo(localId: String, link: String): unnamed.NoteImageDetails? = withContext(Dispatchers.IO) {
        resolveAttachment(localId, link)?.let { file -> org.zalsarel.mobile.loadImageInfo(file)?.let { unnamed.readNoteImageDetails(file, it) } }
    }

    /** Copies the notes into their own folders (duplicateNotesCheck); syncs when any was copied. Returns the number of copies, 0 when none may be copied. */
    suspend fun duplicateNotes(accountId: String, ids: List<String>): Int {
        val count = mutexFor(accountId).withLock { noteRepository.duplicateNotes(accountId, ids, clock.instant().epochSecond) }
        if (count > 0) enqueueSyncTrigger(accountId, 0)
        return count
    }

    /** The folder [path] of the account's files with its subfolders, null when it does not exist: the notes folder picker's listing (loadNoteFolder). */
    suspend fun browseNoteFolder(accountId: String, path: String, fileSuffix: String): unnamed.FolderListing? {
        val account = accountRepository.getByName(accountId) ?: error("The account no longer exists")
        return (accountBackend as unnamed.NoteFolders).browseFolder(account, path, fileSuffix)
    }

    /** Moves or copies ([copy]) the notes into [category] (transferNotesAndReport); syncs when any changed. Returns how many changed, 0 when none may be. */
    suspend fun transferNotes(accountId: String, ids: List<String>, category: String, copy: Boolean): Int {
        val count = mutexFor(accountId).withLock { noteRepository.transferNotes(accountId, ids, category, copy, clock.instant().epochSecond) }
        if (count > 0) enqueueSyncTrigger(accountId, 0)
        return count
    }

    /** The link of the [index]-th image of [content] (the note [localId]'s text) when it is a file stored beside the notes, else null (the image viewer's shrink button). */
    suspend fun findShrinkableImagePath(localId: String, content: String, index: Int): String? {
        val note = noteRepository.getNote(localId) ?: return null
        val link = unnamed.ImageSources(content)().getOrNull(index) ?: return null
        return link.takeIf { LinkUtils.getAttachmentPath(it, note.category) != null }
    }

    /**
     * Stores [shrunk] beside the notes under a new name and points the [index]-th image of [content] (the note [localId]'s
     * text) at it, or, when [keep], adds it as a new image after that one (the image viewer's shrink panel).
     */
    suspend fun saveShrunkImage(localId: String, content: String, index: Int, shrunk: unnamed.ShrunkImage, keep: Boolean) =
        saveImageVersion(localId, content, index, R.string.image_shrink_failed, shrunk.info.mimeType, "jpg", keep) {
            withContext(Dispatchers.IO) { shrunk.file.readBytes() }
        }

    /**
     * Uploads [bytes] ([mime]) beside the notes under a new name and points the [index]-th image of [content] (the note
     * [localId]'s text) at it, or, when [addAfter], adds it as a new image after that one; [failedMessage] is the error
     * when the note is gone (the shrink panel's and the annotation editor's save).
     */
    internal suspend fun saveImageVersion(
        localId: String, content: String, index: Int, failedMessage: Int, mime: String, fallbackExtension: String,
        addAfter: Boolean, bytes: suspend () -> ByteArray,
    ) {
        val note = noteRepository.getNote(localId) ?: error(application.getString(failedMessage))
        val account = accountRepository.getByName(note.accountId) ?: error(application.getString(R.string.account_no_longer_configured))
        val name = "image-${UUID.randomUUID()}.${AttachmentUrls.imageExtensions[mime] ?: fallbackExtension}"
        val link = AttachmentUrls.link(note.category, accountStore.uploadMedia(account, getNoteSettings().settings(account).notesPath, name, mime, bytes()), mime)
        val image = unnamed.MarkdownImageParser.findImageLinks(content)[index] as unnamed.MarkdownImageSyntax
        val updated = if (addAfter) {
            content.substring(0, image.end) + "\n\n![" + content.substring(image.descriptionStart, image.descriptionEnd) + "](" + link + ")" + content.substring(image.end)
        } else {
            content.replaceRange(image.destinationStart, image.destinationEnd, link)
        }
        replaceNoteContent(localId, updated)
    }
}
