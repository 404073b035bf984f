package org.zalsarel.mobile

import android.app.Application
import kotlinx.coroutines.flow.first
import org.zalsarel.mobile.backend.nextcloud.NextcloudBackend
import org.zalsarel.mobile.core.BackendException
import org.zalsarel.mobile.core.SyncState
import org.zalsarel.mobile.data.AccountRepository
import org.zalsarel.mobile.data.RoomNoteRepository
import unnamed.NoteFolder
import unnamed.isWindowsReservedFileNameCharacter

class ApplicationComponent(
    val application: Application,
    val noteRepository: RoomNoteRepository,
    val accountRepository: AccountRepository,
) {

    // Checks and saves an account's note settings while holding that account's lock.
    @Throws(BackendException.FeatureUnavailable::class)
    suspend fun updateNoteSettings(
        accountName: String,
        currentSettings: NoteFolder,
        notesPath: String,
        fileSuffix: String,
    ): NoteFolder {
        val mutex = mutexFor(accountName)
        mutex.lock()
        try {
            var currentAccount = accountRepository.getByName(accountName)
                ?: error("The account no longer exists")
            val backend = backend() as NextcloudBackend
            val currentFolder = backend.folder(currentAccount)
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

}
