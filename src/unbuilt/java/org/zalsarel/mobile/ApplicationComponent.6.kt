package org.zalsarel.mobile

import android.app.Application
import android.os.Build
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.zalsarel.mobile.backend.nextcloud.NextcloudBackend
import org.zalsarel.mobile.core.BackendException
import org.zalsarel.mobile.data.AccountRepository
import org.zalsarel.mobile.data.NoteTagRepository
import org.zalsarel.mobile.data.RoomNoteRepository
import org.zalsarel.mobile.data.SyncDiagnosticRepository
import unnamed.AddPathOperation
import org.zalsarel.mobile.CardDraft
import unnamed.CoroutineScopeHolder
import unnamed.DeckApi
import unnamed.ImageLoaderProvider
import unnamed.NoteItem
import unnamed.NoteTagKey
import unnamed.PreferenceStore
import unnamed.PreferenceStore2
import unnamed.RemoveOperation
import unnamed.SyncResult
import unnamed.TimestampedItem

/**
 * Application-wide container holding the repositories and backends shared by the app.
 */
class ApplicationComponent(

    private val application: Application,

    val backendRegistry: CoroutineScopeHolder,

    val httpClient: DeckApi,

    val appScope: PreferenceStore,

    val keepAliveTimeout: Short,

    val repository: RoomNoteRepository,

    /** Repository for accounts. */
    val accountRepository: AccountRepository,

    val imageLoader: ImageLoaderProvider,

    val boardRepository: NoteTagRepository,

    /** Repository of recorded synchronization diagnostics. */
    val attachmentDao: SyncDiagnosticRepository,

    private val preferences: PreferenceStore2,

    private val pendingSyncTriggers: ConcurrentHashMap<String, Any>,

    private val accountMutexes: ConcurrentHashMap<String, Mutex>,
) {
    // ── Favorites ─────────────────────────────────────────────────────────

    /**
     * Sets or clears the favourite flag on a note while holding the lock for [noteId].
     * Returns false when the note no longer exists; when the change is accepted, a sync
     * of the note's account is scheduled.
     */
    suspend fun setFavorite(noteId: String, favorite: Boolean): Boolean {
        // Locked per note id, so concurrent calls for the same note run one at a time, and the
        // note is re-read inside the lock.
        val mutex = accountMutexes.getOrPut(noteId) { Mutex() }
        mutex.withLock {
            // A note deleted before the lock was taken yields false rather than an update.
            val item = repository.getNote(noteId) ?: return false
            val accepted = repository.updateFavorite(noteId, favorite)
            // Only an accepted change schedules a sync, passing a 1,500 ms debounce.
            if (accepted) enqueueSyncTrigger(item.accountName, debounceMs = 1_500L)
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
        val item = repository.getNote(noteItemId) ?: return false
        val accountName = item.accountName
        // This runs after the lookup, so a missing note and an invalid tag both return false. For
        // example, ["work", ""] is rejected, as is a segment holding a tab or newline.
        if (tag.isEmpty() || tag.any { it.isEmpty() || it.any { c -> c.isISOControl() } }) return false
        val converage =
            NoteTagKey(item.filePath ?: item.path, (item.category ?: item.title).trimEnd('/'))
        val changed = if (!add) {
            boardRepository.applyOperation(accountName, RemoveOperation(converage, tag))
        } else {
            boardRepository.applyOperation(accountName, AddPathOperation(converage, tag))
        }
        if (changed) enqueueSyncTrigger(accountName, debounceMs = 1_500L)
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
            .mapNotNull { it.notesApiVersion }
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
                    append("[").append(Instant.ofEpochSecond(diagnostic.createdAt)).appendLine("]")
                    append("Scope: ").appendLine(diagnostic.scope.name.lowercase())
                    append("Category: ").appendLine(diagnostic.category)
                    appendLine(diagnostic.message)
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
        accountMutex(accountName).withLock { refreshLocked(accountName, inForeground = false) }

    /**
     * Fetches the trashed notes of an account while holding the account's lock.
     * Throws [BackendException.FeatureUnavailable] for backends that don't support them.
     */
    @Throws(BackendException.FeatureUnavailable::class)
    suspend fun trashedNotes(
        accountName: String,
        knownIds: LinkedHashSet<String>,
    ): List<NoteItem> {
        // Holding the account lock keeps this fetch from overlapping a synchronization of the same
        // account.
        val mutex = accountMutex(accountName)
        mutex.withLock {
            val account =
                accountRepository.getByName(accountName)
                    ?: error("The account no longer exists")
            val result = getArchive() as NextcloudBackend

            return result.trashedNotes(account, knownIds)
        }
    }

    // ── Nextcloud Deck ───────────────────────────────────────────────────

    /** Updates a Deck card of the account through the Nextcloud backend. */
    suspend fun updateDeckCard(
        accountName: String,
        itemId: TimestampedItem,
        card: CardDraft,
    ): Any? {
        // error() throws IllegalStateException when the account was removed.
        val account =
            accountRepository.getByName(accountName) ?: error("The account no longer exists")
        val deck = getDeck() as NextcloudBackend
        return deck.updateDeckCard(account, itemId, card)
    }
}
