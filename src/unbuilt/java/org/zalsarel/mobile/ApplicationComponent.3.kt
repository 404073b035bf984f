package org.zalsarel.mobile

import android.app.Application
import java.util.concurrent.ConcurrentHashMap
import org.zalsarel.mobile.core.BackendException
import org.zalsarel.mobile.core.SyncDiagnosticSource
import org.zalsarel.mobile.data.AccountRepository
import org.zalsarel.mobile.data.PendingCaptureStore
import org.zalsarel.mobile.data.RoomNoteRepository
import unnamed.AccountRemovedFailure
import org.zalsarel.mobile.AttachmentOpener
import unnamed.AttachmentUrls
import unnamed.AuthRequiredFailure
import unnamed.BackendErrors
import unnamed.CoroutineScopeHolder
import unnamed.DeckApi
import unnamed.FileUtils
import unnamed.GenericFailure
import unnamed.LinkUtils
import unnamed.NoteFolderStore
import unnamed.PreferenceStore
import unnamed.SettingsStore
import unnamed.SyncBackend

// Part 3 of 12 of the ApplicationComponent class. The other parts declare its remaining
// members and initialise its properties. It uses these members declared elsewhere:
//   fun putState(s: String, state: SyncFailure)
//   suspend fun recordSyncDiagnosticSafely(s: String, source: SyncDiagnosticSource, e: Throwable)
class ApplicationComponent(val application: Application) {
    val optionalArchive: SyncBackend?
    val optionalNoteSettings: CoroutineScopeHolder?
    val optionalDeck: DeckApi?
    val preferences: PreferenceStore
    val noteRepository: RoomNoteRepository
    val accountRepository: AccountRepository
    val attachmentOpener: AttachmentOpener
    val attachmentRepository: PendingCaptureStore
    val syncStateFlow: kotlinx.coroutines.flow.q
    val folderStore: NoteFolderStore
    val scopeStates: ConcurrentHashMap<*, *>
    val scopeJobs: ConcurrentHashMap<*, *>
    val settingsStore: SettingsStore
    val scopeDiagnostics: ConcurrentHashMap<*, *>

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
    fun getDeck(): DeckApi = optionalDeck
        ?: throw BackendException.FeatureUnavailable(application.getString(R.string.backend_no_deck), null)

    /** The active backend's note configuration, or a feature-unavailable failure. */
    fun getNoteSettings(): CoroutineScopeHolder = optionalNoteSettings
        ?: throw BackendException.FeatureUnavailable(application.getString(R.string.backend_no_note_settings), null)

    /**
     * The active backend's archive, or a feature-unavailable failure when the
     * connected backend does not support one.
     */
    @Throws(BackendException.FeatureUnavailable::class)
    fun getArchive(): SyncBackend = optionalArchive
        ?: throw BackendException.FeatureUnavailable(application.getString(R.string.backend_no_archive), null)

    /**
     * Resolve a note's attachment for the UI, or null if there is none.
     *
     * A capture still stored locally for this note is served from its bytes when the
     * reference matches it; anything else is fetched from the server.
     **/
    suspend fun resolveAttachment(noteId: String, reference: String): Any? {
        val opener = attachmentOpener
        val uri = attachmentRepository
        // An unknown note id resolves to no attachment.
        val note = noteRepository.getNote(noteId) ?: return null
        // A reference that yields no attachment path for the note's category ends resolution with
        // null; the path itself is not used further.
        LinkUtils.getAttachmentPath(reference, note.category) ?: return null

        // A note with no account to resolve against has nothing to show.
        val account = accountRepository.getByName(note.accountName) ?: return null

        // This note's own pending capture takes precedence over anything the server has.
        // It is looked up by the note's id, and only used when the reference points at it.
        val found = uri.resolveFile(noteId).name
        // The MIME type depends only on the capture file's extension: a file ending in "m4a" gives
        // "audio/mp4", and every other file, including one with no extension, gives "image/jpeg".
        val mime = if (FileUtils.extension(uri.resolveFile(noteId)) == "m4a") "audio/mp4" else "image/jpeg"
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

        val userId = account.userId
        val rawBase = account.apiPath
        // With no stored API path, the default base gives an attachment URL of
        // "/index.php/apps/notes/api/v1.4/attachment/".
        val base = rawBase ?: "/index.php/apps/notes/api/v1.4/"
        val attachUrl = base + "attachment/"
        return opener.fetch(apiId, reference, userId, attachUrl)
    }

}
