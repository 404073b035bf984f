package org.zalsarel.mobile

import android.app.Application
import android.net.Uri
import com.nextcloud.android.sso.model.SingleSignOnAccount
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.withLock
import org.zalsarel.mobile.core.BackendException
import org.zalsarel.mobile.data.AccountRepository
import org.zalsarel.mobile.data.RoomNoteRepository
import unnamed.Account
import unnamed.AccountBackend
import unnamed.AccountIdentity
import unnamed.AccountState
import unnamed.AttachmentUrls
import unnamed.ImageRef
import unnamed.ImageUploadBackend
import unnamed.SelectedImageReader
import unnamed.mergeDiscoveredAccount

class ApplicationComponent(
    private val application: Application,
    private val accountBackend: AccountBackend,
    private val imageUploadBackend: ImageUploadBackend?,
    private val noteDao: RoomNoteRepository,
    private val accountDao: AccountRepository,
) {
    private val imageReader = SelectedImageReader(application)
    private val _accountState = MutableStateFlow<AccountState>(AccountState.Idle)

    suspend fun importAccount(account: SingleSignOnAccount, accountId: String?): Account {
        _accountState.value = AccountState.Idle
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
        val existing = accountDao.getAccount(id)
        if (existing != null && !(existing.nextcloudName == account.name && existing.nextcloudId == account.userId &&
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
            displayName = AccountIdentity.displayName(account), serverUrl = account.url, nextcloudName = account.name,
            nextcloudId = account.userId, lastError = null)
        else Account(id, AccountIdentity.displayName(account), account.url, account.name, account.userId)
        val withSettings = accountBackend.discoverAccount(configured)
        val saved = mergeDiscoveredAccount(configured, withSettings)
        accountDao.insertAccount(saved)
        _accountState.value = AccountState.Importing
        putState(id, AccountState.Importing)
        // Existing accounts refresh while the lock is still held. New ones are queued for sync
        // with zero delay.
        if (existing != null) refreshLocked(id, force = false) else enqueueSyncTrigger(id, 0L)
        // Re-read because the refresh may have changed the row.
        return accountDao.getAccount(id) ?: saved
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
        val note = noteDao.getNote(noteId) ?: error("The note no longer exists")
        if (note.readOnly) {
            error(application.getString(R.string.note_read_only_error))
        }
        // The upload holds the account's lock, so it cannot overlap an import or refresh of that
        // account.
        val uploadedName = mutexFor(note.accountId).withLock {
            val account = accountDao.getAccount(note.accountId)
                ?: error("The account no longer exists")
            val settings = settingsBackend().settings(account)
            val uploader = imageUploadBackend ?: throw BackendException.FeatureUnavailable(
                application.getString(R.string.backend_no_image_uploads), null)
            uploader.uploadMedia(account, settings.notesPath, uniqueName, selected.mimeType, selected.bytes)
        }
        return ImageRef(selected.displayName, AttachmentUrls.rawWebDavUrl(note.remotePath, uploadedName, "image/jpeg"))
    }
}
