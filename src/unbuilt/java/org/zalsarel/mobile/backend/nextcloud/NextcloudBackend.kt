package org.zalsarel.mobile.backend.nextcloud

import android.app.Application
import android.net.Uri
import com.nextcloud.android.sso.exceptions.NextcloudFilesAppAccountNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.zalsarel.mobile.core.BackendException
import unnamed.AccountBackend
import unnamed.Account
import unnamed.AppSettings
import unnamed.Capabilities
import unnamed.CardQuery
import unnamed.CardRef
import unnamed.CardState
import unnamed.CardUpdate
import unnamed.DeckBackend
import unnamed.GsonConfig
import unnamed.NextcloudClient
import unnamed.NoteFolders
import unnamed.NoteIndex
import unnamed.NoteSearchItem
import unnamed.NoteShare
import unnamed.NoteStorage
import unnamed.NotesBackend
import unnamed.PullRequest
import unnamed.SettingsStore
import unnamed.ShareUpdate
import unnamed.SsoUtils
import unnamed.SyncService
import unnamed.SyncStore
import unnamed.TrashedNote

/**
 * Nextcloud backend. Every call runs on Dispatchers.IO and resolves its own
 * [Account] to an account-bound NextcloudClient that is closed afterwards.
 */
class NextcloudBackend(application: Application) : NotesBackend, SyncService, NoteStorage,
        NoteFolders, AccountBackend, AppSettings, DeckBackend, SyncStore, NoteIndex {
    private val context = application.applicationContext

    private val gson = com.google.gson.a(GsonConfig())
    private val gsonNulls = com.google.gson.a(GsonConfig().apply { serializeNulls = true })

    override val capabilities: Capabilities = Capabilities()

    /**
     * Resolves [account] to a NextcloudClient, builds the capabilities, notes
     * and ZalsaRel APIs for [block] and closes the client afterwards. An
     * unknown account throws AccountRemoved, a missing SSO account
     * AuthorizationRequired.
     */
    @Throws(BackendException.AccountRemoved::class, BackendException.AuthorizationRequired::class)
    fun <T> withApis(
        account: Account,
        block: (CapabilitiesApi, NotesApi, ZalsaRelApi) -> T
    ): T {
        val name = account.accountName
        val base = account.baseUrl
        if (SsoUtils.getKnownAccount(context, name) == null) {
            throw BackendException.AccountRemoved(null)
        }
        val sso = try {
            SsoUtils.getSsoAccount(context, account.accountName)
        } catch (e: NextcloudFilesAppAccountNotFoundException) {
            // No SSO account in the Files app: authorization has to be granted again.
            throw BackendException.AuthorizationRequired(0, e)
        }
        val client = NextcloudClient(context, sso, gson)
        try {
            return block(
                SettingsStore(client, "").create(CapabilitiesApi::class.java),
                SettingsStore(client, base ?: "/index.php/apps/notes/api/v1/")
                        .create(NotesApi::class.java),
                SettingsStore(client, base ?: "/index.php/apps/qownnotesapi/api/v1/")
                        .create(ZalsaRelApi::class.java)
            )
        } finally {
            client.close()
        }
    }

    /** Like [callWithGson] but with the Gson that serializes nulls. */
    @Throws(BackendException.AccountRemoved::class, BackendException.AuthorizationRequired::class)
    private fun <T> callWithGsonNulls(
        account: Account,
        block: (NextcloudClient) -> T
    ): T = callWithGson(account, gsonNulls) { client -> block(client) }

    @Throws(BackendException.AccountRemoved::class, BackendException.AuthorizationRequired::class)
    private fun <T> callWithGson(
        account: Account,
        gson: com.google.gson.a,
        block: (NextcloudClient) -> T
    ): T {
        val name = account.accountName
        if (SsoUtils.getKnownAccount(context, name) == null) {
            throw BackendException.AccountRemoved(null)
        }
        val sso = try {
            SsoUtils.getSsoAccount(context, account.accountName)
        } catch (e: NextcloudFilesAppAccountNotFoundException) {
            // No SSO account in the Files app: authorization has to be granted again.
            throw BackendException.AuthorizationRequired(0, e)
        }
        val client = NextcloudClient(context, sso, gson)
        try {
            return block(client)
        } finally {
            client.close()
        }
    }

    override suspend fun discoverAccount(account: Account) = withContext(Dispatchers.IO) {
        withApis(account) { caps, _, _ -> capabilities.discoverAccount(caps, account) }
    }

    override suspend fun trashedNotes(account: Account, known: Set<Long>) =
        withContext(Dispatchers.IO) {
            withApis(account) { caps, notes, _ -> capabilities.trashedNotes(caps, notes, known) }
        }

    override suspend fun restoreTrashedNote(account: Account, note: TrashedNote) {
        withContext(Dispatchers.IO) {
            withApis(account) { _, notes, _ -> capabilities.restoreTrashedNote(notes, note) }
        }
    }

    override suspend fun pull(
        account: Account,
        request: PullRequest
    ) = withContext(Dispatchers.IO) {
        withApis(account) { caps, _, _ -> capabilities.pull(caps  , account, request) }
    }

    override suspend fun get(
        account: Account,
        id: Long
    ) = withContext(Dispatchers.IO) {
        withApis(account) { _, _, qapi ->
            capabilities.get(qapi  , id)
        }
    }

    override suspend fun update(account: Account, request: NoteSearchItem) = withContext(Dispatchers.IO) {
        withApis(account) { _, api, _ -> api.updateNote(request) }
    }

    override suspend fun uploadMedia(
        account: Account,
        noteId: String,
        parentFolder: String?,
        fileName: String,
        data: ByteArray
    ) = withContext(Dispatchers.IO) {
        withApis(account) { _, _, qapi ->
            capabilities.uploadMedia(qapi, noteId, parentFolder, fileName, data)
        }
    }

    suspend fun supportsDeck(
        account: Account
    ) = withContext(Dispatchers.IO) {
        withApis(account) { caps, _, _ -> capabilities.supportsDeck(caps, account)
        }
    }

    override suspend fun create(account: Account, note: NoteSearchItem) = withContext(Dispatchers.IO) {
        withApis(account) { _, api, _ ->
            api.createNote(note)
        }
    }

    override suspend fun versions(account: Account, note: NoteSearchItem) =
        withContext(Dispatchers.IO) {
            withApis(account) { caps, _, _ -> capabilities.versions(caps, note) }
        }

    suspend fun noteShare(account: Account, item: NoteSearchItem) =
        withContext(Dispatchers.IO) {
            withApis(account) { _, api, _ -> capabilities.noteShare(api, item) }
        }

    override suspend fun delete(account: Account, id: Long) {
        withContext(Dispatchers.IO) {
            withApis(account) { _, api, _ -> capabilities.delete(api, id) }
        }
    }

    override suspend fun createFolder(account: Account, path: String) {
        withContext(Dispatchers.IO) {
            withApis(account) { caps, notes, _ -> capabilities.createFolder(caps, notes, path) }
        }
    }

    override suspend fun removeEmptyFolder(account: Account, path: String) =
        withContext(Dispatchers.IO) {
            withApis(account) { caps, notes, _ -> capabilities.removeEmptyFolder(caps, notes, path) }
        }

    suspend fun browseFolder(account: Account, folder: String?, title: String) =
        withContext(Dispatchers.IO) {
            withApis(account) { _, api, _ -> api.browseFolder(folder, title) }
        }

    suspend fun discoverNoteFolders(account: Account) =
        withContext(Dispatchers.IO) {
            withApis(account) { caps, notes, _ -> capabilities.discoverNoteFolders(caps, notes) }
        }

    override suspend fun downloadTagFile(account: Account, tagsPath: String) =
        withContext(Dispatchers.IO) {
            callWithGson(account, gson) { client ->
                val davPath = "${buildDavPath(account, tagsPath)}tags.txt"
                client.getFile(davPath).use { response -> response.file.body().bytes() }
            }
        }

    suspend fun settings(account: Account) = withContext(Dispatchers.IO) {
        withApis(account) { caps, _, _ -> capabilities.settings(caps) }
    }

    suspend fun updateSettings(
        account: Account,
        name: String?,
        value: String?
    ) = withContext(Dispatchers.IO) {
        withApis(account) { caps, _, _ -> capabilities.updateSettings(caps, name, value) }
    }

    companion object {

        /**
         * WebDAV directory path of the account's user for a notes-relative
         * path. Each path component is encoded exactly once.
         */
        fun buildDavPath(account: Account, notesRelativePath: String): String {
            val dir = buildString {
                append("/remote.php/dav/files/")
                append(Uri.encode(account.userName))
                append('/')
                notesRelativePath.trim('/').split('/')
                        .filter { it.isNotBlank() }
                        .forEach {
                    append(Uri.encode(it))
                    append('/')
                }
            }
            return dir
        }

        /**
         * Appends the components of the relative path [name] to the DAV
         * directory [dav], encoding each component.
         */
        fun joinPath(dav: String, name: String): String = buildString {
            append(dav.trimEnd('/'))
            append('/')
            name.split('/')
                    .filter { it.isNotEmpty() }
                    .forEach {
                append(Uri.encode(it))
                append('/')
            }
        }
    }

    suspend fun updateNoteShare(
        account: Account,
        share: NoteShare,
        note: ShareUpdate
    ) = withContext(Dispatchers.IO) {
        withApis(account) { _, notes, _ -> capabilities.updateNoteShare(notes, share, note) }
    }


    override suspend fun uploadTagFile(
        account: Account,
        content: ByteArray,
        refHandle: String
    ) = withContext(Dispatchers.IO) {
        withApis(account) { _, api, _ -> capabilities.uploadTagFile(api, content, refHandle) }
    }

    suspend fun createDeckCard(
        account: Account,
        request: CardQuery,
        status: CardUpdate
    ) = withContext(Dispatchers.IO) {
        callWithGsonNulls(account) { client ->
            capabilities.createDeckCard(client, request, status)
        }
    }

    suspend fun deckCards(
        account: Account,
        query: CardQuery,
        status: Boolean
    ) = withContext(Dispatchers.IO) {
        callWithGsonNulls(account) { client ->
            capabilities.deckCards(client, query, status)
        }
    }

    suspend fun deckBoards(
        account: Account
    ) = withContext(Dispatchers.IO) {
        callWithGson(account, gson) { client ->
            capabilities.deckBoards(client)
        }
    }

    suspend fun deckCard(
        account: Account,
        ref: CardRef
    ) = withContext(Dispatchers.IO) {
        callWithGsonNulls(account) { client ->
            capabilities.deckCard(client, ref)
        }
    }

    suspend fun deckBrowseBoards(
        account: Account
    ) = withContext(Dispatchers.IO) {
        callWithGsonNulls(account) { client ->
            capabilities.deckBrowseBoards(client)
        }
    }

    suspend fun setDeckCardDone(
        account: Account,
        ref: CardState,
        status: CardUpdate,
        done: Boolean
    ) = withContext(Dispatchers.IO) {
        callWithGson(account, gson) { client ->
            capabilities.setDeckCardDone(client, ref, status, done)
        }
    }

    suspend fun archiveDeckCard(
        account: Account,
        ref: CardState
    ) {
        withContext(Dispatchers.IO) {
            callWithGsonNulls(account) { client ->
                capabilities.archiveDeckCard(client, ref)
            }
        }
    }

    suspend fun deleteDeckCard(
        account: Account,
        ref: CardState
    ) {
        withContext(Dispatchers.IO) {
            callWithGsonNulls(account) { client ->
                capabilities.deleteDeckCard(client, ref)
            }
        }
    }

    suspend fun updateDeckCard(
        account: Account,
        ref: CardState,
        status: CardUpdate
    ) = withContext(Dispatchers.IO) {
        callWithGson(account, gson) { client ->
            capabilities.updateDeckCard(client, ref, status)
        }
    }


    suspend fun createNoteShare(
        account: Account,
        note: NoteSearchItem,
        type: String
    ) = withContext(Dispatchers.IO) {
        withApis(account) { _, api, _ -> capabilities.createNoteShare(api, note, type) }
    }

    suspend fun deleteNoteShare(account: Account, share: NoteShare) {
        withContext(Dispatchers.IO) {
            withApis(account) { _, api, _ -> capabilities.deleteNoteShare(api, share) }
        }
    }
}
