package org.zalsarel.mobile

import android.app.Application
import androidx.room.Room
import java.io.File
import java.time.Clock
import java.time.format.DateTimeFormatter
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.zalsarel.mobile.backend.nextcloud.NextcloudBackend
import org.zalsarel.mobile.data.AccountRepository
import org.zalsarel.mobile.data.PendingCaptureStore
import org.zalsarel.mobile.data.NoteTagRepository
import org.zalsarel.mobile.data.PullStore
import org.zalsarel.mobile.data.PushStore
import org.zalsarel.mobile.data.ZalsaRelDatabase
import org.zalsarel.mobile.data.RoomNoteRepository
import org.zalsarel.mobile.data.SyncDiagnosticRepository
import org.zalsarel.mobile.AccountAvatarStore
import unnamed.ActivityHolder
import org.zalsarel.mobile.AttachmentOpener
import unnamed.Backend
import unnamed.Constants
import unnamed.CoroutineScopeHolder
import unnamed.DeckApi
import unnamed.DispatcherDefaults
import unnamed.DispatcherHolder
import unnamed.ElementHelpers
import unnamed.ImageLoaderProvider
import unnamed.ImageUploadBackend
import unnamed.Mutex
import unnamed.NetworkMonitor
import unnamed.NoteFolderStore
import unnamed.NotesApi
import unnamed.PreferenceStore
import unnamed.SavedState
import unnamed.SelectedImageReader
import unnamed.Settings
import unnamed.SharedLambda
import unnamed.SortIconCache
import unnamed.SyncBackend
import unnamed.SyncFailure
import unnamed.SyncIdle
import unnamed.SyncInProgress
import unnamed.SyncResult
import unnamed.SyncRetryable
import unnamed.SyncSuccess
import unnamed.TagBackend
import unnamed.TextBoundaryIterator
import unnamed.UserActionRequiredError

class ApplicationComponent(app: Application) {

    companion object {
        /**
         * Note ids come from the first emission of observeNotes, taken before any store is
         * cleared. Drafts, active ids and cached notes are then dropped for exactly those ids.
         */
        private suspend fun resetCachedCollection(component: ApplicationComponent, account: String) {
            val notes = component.noteRepository.observeNotes(account).first()
            val ids = notes.map { it.id }
            component.imageDao.resetCollection(account)
            component.boardStore.reset(account)
            // Drop the collection's cached tag database
            val cacheStore = component.cacheStore
            if (cacheStore != null) {
                // File.delete returns false when the file is absent, and the result is ignored, so
                // a missing cache file is not an error.
                File(cacheStore.directory, CacheStore.fileNameFor(account) + ".sqlite").delete()
            }
            component.draftStore.removeAll(ids)
            ids.forEach(component.activeNoteIds::remove)
            // The map minus ids drops only the keys that are present. The update call retries if
            // the flow changes concurrently, so no other writer's entry is lost.
            component.cachedNotesState.update { cache -> cache - ids }
        }
    }

    val application: Application
    val accountBackend: Backend
    val sessionStore: SyncBackend
    val accountStore: ImageUploadBackend
    val backend: CoroutineScopeHolder
    val backend2: DeckApi?
    val appScope2: PreferenceStore
    val networkMonitor: NetworkMonitor
    val defaultTimeout: Short
    val noteRepository: RoomNoteRepository
    val accountRepository: AccountRepository
    val attachmentFetcher: ImageLoaderProvider
    val attachmentOpener: AttachmentOpener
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
    val accountFlow: MutableStateFlow<Map<String, Any?>>
    val collectionsFlow: StateFlow<Map<String, Any?>>
    val cachedNotesState: MutableStateFlow<Map<String, List<String>>>
    val cachedNotesFlow: StateFlow<Map<String, List<String>>>
    val accountState: MutableStateFlow<SavedState>
    val preferences: StateFlow<SavedState>
    val noteMutationLock: AccountSyncCoordinator
    val notesFlow: MutableStateFlow<Any?>
    val noteCache: StateFlow<Any?>
    val pendingEditState: MutableStateFlow<Any?>
    val pendingChanges: StateFlow<Any?>
    val pendingNotes: ConcurrentHashMap<String, Any?>
    val mutexes: ConcurrentHashMap<String, Mutex>
    val draftStore: NoteFolderStore
    val activeNoteIds: ConcurrentHashMap<String, Any?>
    val attachmentStore: AccountAvatarStore
    val imageReader: SelectedImageReader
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
        val nextcloudBackend = NextcloudBackend(app)
        val preferenceStore = PreferenceStore(app)
        val monitor = NetworkMonitor(app)
        val avatarLoader = AvatarCallback(app, null)
        this.application = app
        this.accountBackend = nextcloudBackend
        // Each cast needs NextcloudBackend to implement the target interface; otherwise
        // construction fails with ClassCastException.
        this.sessionStore = accountBackend as SyncBackend
        this.accountStore = sessionStore as ImageUploadBackend
        this.backend = accountStore as CoroutineScopeHolder
        this.backend2 = backend as DeckApi
        this.appScope2 = preferenceStore
        this.networkMonitor = monitor
        // 5_000 fits in a Short, whose maximum is 32767.
        this.defaultTimeout = 5_000
        val activityHolder = ActivityHolder(this)

        val noteDao = database.noteDao()
        val repository = RoomNoteRepository(noteDao)
        this.noteRepository = repository
        val accountDao = database.accountDao()
        this.accountRepository = AccountRepository(accountDao)
        this.attachmentFetcher = ImageLoaderProvider(app, activityHolder)
        this.attachmentOpener = AttachmentOpener(app, activityHolder::fetch)
        this.localStorage = Settings(app)
        this.activeKeys = ConcurrentHashMap.newKeySet<String>()
        this.imageDao = PullStore(database)
        val accounts = this.accountRepository
        this.conflictRepository = PushStore(database)
        val filesDir = app.filesDir
        val file = File(filesDir, "pending-captures")
        this.attachmentRepository = PendingCaptureStore(file)
        this.boardStore = NoteTagRepository(database)
        val filesDir1 = app.filesDir
        val file1 = File(filesDir1, "note-tags")
        this.cacheStore = CacheStore(boardStore, backend2 as TagBackend, file1)
        val syncDao = database.syncDao()
        this.attachmentDao = SyncDiagnosticRepository(syncDao)
        this.clock = Clock.systemDefaultZone()
        val label = app.getString(R.string.note_label)
        val innerApi = NotesApi()
        innerApi.base = label
        innerApi.clock = clock
        // Quoted letters are literal, so the time part renders like 14h05m09s.
        innerApi.format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH'h'mm's'ss")
        val rule = SharedLambda(7.toByte())
        val notesApi = NotesApi()
        notesApi.base = innerApi
        notesApi.clock = clock
        notesApi.format = rule
        this.bookmarkStore = notesApi
        this.accountFlow = MutableStateFlow<Map<String, Any?>>(emptyMap())
        this.collectionsFlow = accountFlow.asStateFlow()
        this.cachedNotesState = MutableStateFlow<Map<String, List<String>>>(emptyMap())
        this.cachedNotesFlow = cachedNotesState.asStateFlow()
        this.accountState = MutableStateFlow<SavedState>(SyncIdle)
        this.preferences = accountState.asStateFlow()
        val diagnosticRecorder = this::recordNoteSyncDiagnostic
        val syncCallback2 = SyncCallback2(this)
        val syncCallback3 = SyncCallback3(this)
        val syncCallback4 = SyncCallback4(this)

        this.noteMutationLock = AccountSyncCoordinator(
            accounts, noteRepository, imageDao, conflictRepository, backend2 as Backend,
            diagnosticRecorder, syncCallback2, syncCallback3, syncCallback4
        )
        this.notesFlow = MutableStateFlow<Any?>(null)
        this.noteCache = notesFlow.asStateFlow()
        this.pendingEditState = MutableStateFlow<Any?>(null)
        this.pendingChanges = pendingEditState.asStateFlow()
        this.pendingNotes = ConcurrentHashMap<String, Any?>()
        this.mutexes = ConcurrentHashMap<String, Mutex>()
        this.draftStore = NoteFolderStore()
        this.activeNoteIds = ConcurrentHashMap<String, Any?>()
        this.attachmentStore = AccountAvatarStore(app, avatarLoader)
        this.imageReader = SelectedImageReader(app.contentResolver, app.resources)
        val job = SortIconCache.newJob()
        val dispatcher = DispatcherDefaults.dispatcher
        this.appScope = TextBoundaryIterator.createScope(ElementHelpers.combine(job, DispatcherHolder.dispatcher.context))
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
            val store = appScope2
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
        // recordNoteSyncDiagnostic instead.
        when (syncResult) {
            SyncSuccess -> putState(account, SyncIdle)
            is SyncRetryable -> recordNoteSyncDiagnostic(account, syncResult.error)
            is UserActionRequiredError -> recordNoteSyncDiagnostic(account, syncResult.error)
            is SyncFailure -> recordNoteSyncDiagnostic(account, syncResult.error)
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
}
