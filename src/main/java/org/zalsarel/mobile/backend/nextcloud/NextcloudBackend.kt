/*
 * Connects the app's notes, sync, folder, settings, sharing and Deck features to a Nextcloud
 * server through the Nextcloud single sign-on library. Calls go through a run*Call helper, which
 * switches to Dispatchers.IO and then enters callWithGson. callWithGson checks that the device
 * account still exists, fetches its SSO account, opens a NextcloudAPI client, runs the block and
 * then closes the client. Retrofit interfaces are built for each call from fixed base paths or
 * from the account's apiBasePath, so no connection state outlives a call. Many overrides hand the
 * work to NextcloudBackend* objects, passing this and invoking them at once; others call the
 * helpers directly and turn any failure into a BackendException.
 */
package org.zalsarel.mobile.backend.nextcloud

import android.app.Application
import android.net.Uri
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.nextcloud.android.sso.AccountImporter
import com.nextcloud.android.sso.api.NextcloudAPI
import com.nextcloud.android.sso.api.NextcloudRetrofitApiBuilder
import com.nextcloud.android.sso.exceptions.NextcloudFilesAppAccountNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.zalsarel.mobile.core.BackendException
import unnamed.AccountBackend
import unnamed.Account
import unnamed.AppSettings
import unnamed.ArchiveOrDeleteCardTask
import unnamed.BoardStackKey
import unnamed.CardDraft
import unnamed.CardKey
import unnamed.CardResult
import unnamed.CardState
import unnamed.DeckBackend
import unnamed.DeckBoard
import unnamed.FolderListing
import unnamed.Note
import unnamed.NoteFolders
import unnamed.NoteIndex
import unnamed.NoteSettings
import unnamed.NoteShare
import unnamed.NoteShareInfo
import unnamed.NoteStorage
import unnamed.NoteSyncOperation
import unnamed.NoteVersion
import unnamed.NotesBackend
import unnamed.PullRequest
import unnamed.PullResult
import unnamed.RemoteNote
import unnamed.ShareUpdate
import unnamed.SyncService
import unnamed.SyncStore
import unnamed.TagFileDownload
import unnamed.TrashedNote

/**
 * Nextcloud backend. Every call runs on Dispatchers.IO and resolves its own
 * [Account] to an account-bound NextcloudAPI that is closed afterwards.
 */
class NextcloudBackend(application: Application) : NotesBackend, SyncService, NoteStorage,
        NoteFolders, AccountBackend, AppSettings, DeckBackend, SyncStore, NoteIndex {
    /**
     * The application context rather than an Activity context, so the backend can be held for a
     * long time; AccountImporter and NextcloudAPI both receive it.
     */
    private val context = application.applicationContext

    /**
     * Default Gson, which leaves null fields out of the JSON; withApis, runShareCall and fileCall
     * use it.
     */
    internal val gson: Gson = GsonBuilder().create()
    /**
     * Writes null fields explicitly; within this class only the Deck calls use it, through
     * callWithGsonNulls.
     */
    private val gsonNulls: Gson = GsonBuilder().serializeNulls().create()

    /**
     * Resolves [account] to a NextcloudAPI, builds the capabilities, notes
     * and ZalsaRel APIs for [block] and closes the client afterwards. An
     * unknown account throws AccountRemoved, a missing SSO account
     * AuthorizationRequired.
     */
    @Throws(BackendException.AccountRemoved::class, BackendException.AuthorizationRequired::class)
    fun <T> withApis(
        account: Account,
        block: (CapabilitiesApi, NotesApi, ZalsaRelApi) -> T
    ): T {
        // A non-null apiBasePath replaces the Notes and ZalsaRel bases together; when it is null,
        // each API falls back to its own default path.
        val base = account.apiBasePath
        // All three Retrofit proxies share one client, which is closed when block returns, so
        // block must not keep the APIs or run requests later.
        return callWithGson(account, gson) { client ->
            block(
                NextcloudRetrofitApiBuilder(client, CAPABILITIES_API_BASE).create(CapabilitiesApi::class.java),
                NextcloudRetrofitApiBuilder(client, base ?: NOTES_API_BASE)
                        .create(NotesApi::class.java),
                NextcloudRetrofitApiBuilder(client, base ?: "/index.php/apps/qownnotesapi/api/v1/")
                        .create(ZalsaRelApi::class.java)
            )
        }
    }

    /** Like [callWithGson] but with the Gson that serializes nulls. */
    @Throws(BackendException.AccountRemoved::class, BackendException.AuthorizationRequired::class)
    private fun <T> callWithGsonNulls(
        account: Account,
        block: (NextcloudAPI) -> T
    ): T = callWithGson(account, gsonNulls) { client -> block(client) }

    /**
     * Checks run in a fixed order: the device account first, then the SSO account, and only then
     * is a client opened. Exceptions from block pass through unchanged; callers such as fileCall
     * and deckCall convert them.
     */
    @Throws(BackendException.AccountRemoved::class, BackendException.AuthorizationRequired::class)
    private fun <T> callWithGson(
        account: Account,
        gson: Gson,
        block: (NextcloudAPI) -> T
    ): T {
        val name = account.ssoAccountName
        // Tells an account removed from the device (AccountRemoved, with no cause) apart from one
        // whose SSO grant is missing, which is handled below.
        if (AccountImporter.getAccountForName(context, name) == null) {
            throw BackendException.AccountRemoved(null)
        }
        val sso = try {
            AccountImporter.getSingleSignOnAccount(context, account.ssoAccountName)
        } catch (e: NextcloudFilesAppAccountNotFoundException) {
            // No SSO account in the Files app: authorization has to be granted again.
            throw BackendException.AuthorizationRequired(e)
        }
        // The Gson given here controls how request and response bodies are serialized for this
        // client only.
        val client = NextcloudAPI(context, sso, gson)
        // The finally block closes the client even when block throws, so a failed call does not
        // leave a connection open.
        try {
            return block(client)
        } finally {
            client.close()
        }
    }

    /** Runs a notes [block] (capabilities, notes and ZalsaRel APIs) for [account] on Dispatchers.IO. */
    suspend fun runNotesCall(
        account: Account,
        block: (CapabilitiesApi, NotesApi, ZalsaRelApi) -> Any?
    ): Any? = withContext(Dispatchers.IO) { withApis(account, block) }

    /** Runs a sharing [block] (capabilities, notes and OCS sharing APIs) for [account] on Dispatchers.IO. */
    suspend fun runShareCall(
        account: Account,
        block: (CapabilitiesApi, NotesApi, ShareApi) -> Any?
    ): Any? = withContext(Dispatchers.IO) {
        // Builds the same capabilities and Notes APIs as withApis, but the third API is the OCS
        // sharing API at a fixed base rather than one derived from apiBasePath.
        callWithGson(account, gson) { client ->
            block(
                NextcloudRetrofitApiBuilder(client, CAPABILITIES_API_BASE).create(CapabilitiesApi::class.java),
                NextcloudRetrofitApiBuilder(client, account.apiBasePath ?: NOTES_API_BASE).create(NotesApi::class.java),
                NextcloudRetrofitApiBuilder(client, SHARE_API_BASE).create(ShareApi::class.java)
            )
        }
    }

    /** Runs a Deck [block] for [account] on Dispatchers.IO, with the Gson that serializes nulls. */
    suspend fun runDeckCall(
        account: Account,
        block: (DeckApi) -> Any?
    ): Any? = withContext(Dispatchers.IO) {
        // Only Deck requests are serialized with explicit nulls.
        callWithGsonNulls(account) { client ->
            block(NextcloudRetrofitApiBuilder(client, DECK_API_BASE).create(DeckApi::class.java))
        }
    }

    /** Runs a WebDAV [block] on the account's connection (built with [gson]) on Dispatchers.IO. */
    suspend fun runFileCall(
        account: Account,
        gson: Gson,
        block: (NextcloudAPI) -> Any?
    ): Any? = withContext(Dispatchers.IO) { callWithGson(account, gson, block) }

    /**
     * Delegation pattern: the helper object receives this backend and the arguments, and the
     * trailing () invokes it immediately.
     */
    override suspend fun discoverAccount(account: Account): Account =
        NextcloudBackendDiscoverAccount(this, account)()

    /**
     * The cast is unchecked because of generic erasure: only the List type is verified, and a
     * wrong element type would fail only when an element is read.
     */
    override suspend fun trashedNotes(account: Account, categories: Set<String>): List<TrashedNote> =
        @Suppress("UNCHECKED_CAST")
        (NextcloudBackendTrashedNotes(this, account, categories)() as List<TrashedNote>)

    override suspend fun restoreTrashedNote(account: Account, note: TrashedNote) {
        NextcloudBackendRestoreTrashedNote(this, account, note)()
    }

    override suspend fun pull(
        account: Account,
        request: PullRequest
    ): PullResult? = NextcloudBackendPull(this, account, request)()

    override suspend fun get(
        account: Account,
        id: Long
    ): RemoteNote? = NextcloudBackendGet(this, account, id)()

    override suspend fun update(account: Account, note: Note): RemoteNote = NextcloudBackendUpdate(this, account, note)()

    override suspend fun uploadMedia(
        account: Account,
        notesPath: String,
        fileName: String,
        mimeType: String,
        content: ByteArray
    ): String = NextcloudBackendUploadMedia(this, account, notesPath, fileName, mimeType, content)()

    override suspend fun supportsDeck(
        account: Account
    ): Boolean = NextcloudBackendSupportsDeck(this, account)()

    override suspend fun create(account: Account, note: Note): RemoteNote = NextcloudBackendCreate(this, account, note)()

    override suspend fun versions(account: Account, note: Note): List<NoteVersion> =
        @Suppress("UNCHECKED_CAST")
        (NextcloudBackendVersions(this, account, note)() as List<NoteVersion>)

    override suspend fun noteShare(account: Account, note: Note): NoteShareInfo =
        try {
            // Any Throwable, including a failed cast of the result to NoteShareInfo, reaches the
            // caller as a BackendException.
            runShareCall(account, NoteSyncOperation(note, 1)) as NoteShareInfo
        } catch (error: Throwable) {
            throw error.toBackendException()
        }

    override suspend fun delete(account: Account, id: Long) {
        NextcloudBackendDelete(this, account, id)()
    }

    override suspend fun createFolder(account: Account, path: String) {
        // WebDavClient wraps the call's NextcloudAPI anew for each request, and NotesFolderCall
        // passes both it and a DAV path to the lambda.
        fileCall(account, NotesFolderCall(account, null) { api, dav -> NextcloudFolders.create(WebDavClient(api), dav, path) })
    }

    override suspend fun removeEmptyFolder(account: Account, path: String): Boolean =
        fileCall(account, NotesFolderCall(account, null) { api, dav -> NextcloudFolders.removeEmpty(WebDavClient(api), dav, path) }) as Boolean

    /**
     * The account's DAV root, buildDavPath(account, "") such as "/remote.php/dav/files/ann/", is
     * passed separately; path goes to browse unencoded.
     */
    override suspend fun browseFolder(account: Account, path: String, fileSuffix: String): FolderListing? =
        fileCall(account) { api -> NextcloudFolders.browse(WebDavClient(api), buildDavPath(account, ""), path, fileSuffix) } as FolderListing?

    override suspend fun discoverNoteFolders(account: Account): List<String> =
        @Suppress("UNCHECKED_CAST")
        (fileCall(account) { api -> NextcloudFolders.discover(WebDavClient(api), buildDavPath(account, "")) } as List<String>)

    override suspend fun downloadTagFile(account: Account, etag: String?): TagFileDownload? =
        NextcloudBackendDownloadTagFile(this, account, etag)()

    override suspend fun settings(account: Account): NoteSettings = NextcloudBackendSettings(this, account)()

    /**
     * This helper's constructor takes the new settings values before the backend and the account.
     */
    override suspend fun updateSettings(
        account: Account,
        notesPath: String?,
        fileSuffix: String?
    ): NoteSettings = NextcloudBackendUpdateSettings(notesPath, fileSuffix, this, account)()

    /** A file call whose failures reach the caller as BackendException. */
    private suspend fun fileCall(account: Account, block: (NextcloudAPI) -> Any?): Any? =
        try {
            // Uses the default Gson, the one without null serialization.
            runFileCall(account, gson, block)
        } catch (error: Throwable) {
            throw error.toBackendException()
        }

    /**
     * Base paths used when the Retrofit APIs are built.
     */
    companion object {
        /** OCS base of the capabilities endpoint. */
        const val CAPABILITIES_API_BASE = "/ocs/v2.php/cloud/"

        /** Base of the Notes API when the account names none. */
        const val NOTES_API_BASE = "/index.php/apps/notes/api/v1/"

        /** OCS base of the sharing API. */
        const val SHARE_API_BASE = "/ocs/v2.php/apps/files_sharing/api/v1/"

        /** Base of the Deck API 1.1. */
        const val DECK_API_BASE = "/index.php/apps/deck/api/v1.1/"


        /**
         * WebDAV directory path of the account's user for a notes-relative
         * path. Each path component is encoded exactly once.
         */
        fun buildDavPath(account: Account, notesRelativePath: String): String {
            // Example: userId "ann" and "/Notes//Work/" are trimmed to "Notes//Work", split into
            // ["Notes", "", "Work"] and filtered to two parts, giving
            // "/remote.php/dav/files/ann/Notes/Work/". An empty path gives just the user root.
            val dir = buildString {
                append("/remote.php/dav/files/")
                // Encoding the user id keeps spaces or slashes in it from changing the path
                // structure.
                append(Uri.encode(account.userId))
                append('/')
                // Splitting before encoding keeps the separators literal, while slashes can never
                // occur inside a component that gets encoded.
                notesRelativePath.trim('/').split('/')
                        .filter { it.isNotBlank() }
                        .forEach {
                    // Uri.encode escapes spaces and reserved characters, so "My Notes" becomes
                    // "My%20Notes". The result always ends with '/'.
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
            // Trimming the trailing slashes first avoids doubled separators when dav already ends
            // with '/'.
            append(dav.trimEnd('/'))
            append('/')
            // Only empty parts are dropped, unlike buildDavPath, which drops blank ones. Example:
            // "Notes/" joined with "a b/ /c" gives "Notes/a%20b/%20/c/", keeping the space-only
            // part.
            name.split('/')
                    .filter { it.isNotEmpty() }
                    .forEach {
                append(Uri.encode(it))
                append('/')
            }
        }
    }

    override suspend fun updateNoteShare(
        account: Account,
        share: NoteShare,
        update: ShareUpdate
    ): NoteShare = try {
        // Only the sharing API is used; the capabilities and Notes APIs are ignored.
        runShareCall(account) { _, _, shares -> NoteShares.update(shares, share, update) } as NoteShare
    } catch (error: Throwable) {
        throw error.toBackendException()
    }


    override suspend fun uploadTagFile(
        account: Account,
        content: ByteArray,
        etag: String?
    ): String = NextcloudBackendUploadTagFile(this, account, content, etag)()

    /**
     * Deck operations follow one of two routes: they either go through a NextcloudBackend* helper
     * or pass a block to deckCall.
     */
    override suspend fun createDeckCard(
        account: Account,
        target: BoardStackKey,
        draft: CardDraft
    ): CardState = NextcloudBackendCreateDeckCard(this, account, target, draft)()

    override suspend fun deckCards(
        account: Account,
        query: BoardStackKey,
        includeArchived: Boolean
    ): List<CardState> =
        @Suppress("UNCHECKED_CAST")
        (NextcloudBackendDeckCards(this, account, query, includeArchived)() as List<CardState>)

    override suspend fun deckBoards(
        account: Account
    ): List<DeckBoard> =
        @Suppress("UNCHECKED_CAST")
        (NextcloudBackendDeckBoards(this, account)() as List<DeckBoard>)

    override suspend fun deckCard(
        account: Account,
        ref: CardKey
    ): CardState = NextcloudBackendDeckCard(this, account, ref)()

    override suspend fun deckBrowseBoards(
        account: Account
    ): List<DeckBoard> =
        @Suppress("UNCHECKED_CAST")
        (NextcloudBackendDeckBrowseBoards(this, account)() as List<DeckBoard>)

    /**
     * Runs through deckCall, so failures arrive as BackendException, and the result is cast to
     * CardResult.
     */
    override suspend fun setDeckCardDone(
        account: Account,
        card: CardState,
        draft: CardDraft,
        done: Boolean
    ): CardResult = deckCall(account, DeckCardDoneToggle(card, draft, done)) as CardResult

    override suspend fun archiveDeckCard(
        account: Account,
        card: CardState
    ) {
        NextcloudBackendArchiveDeckCard(this, account, card)()
    }

    override suspend fun deleteDeckCard(
        account: Account,
        card: CardState
    ) {
        // Any result of the task is discarded; only a failure reaches the caller.
        deckCall(account, ArchiveOrDeleteCardTask(card, 1))
    }

    override suspend fun updateDeckCard(
        account: Account,
        card: CardState,
        draft: CardDraft
    ): CardState = NextcloudBackendUpdateDeckCard(this, account, card, draft)()

    /** A Deck call whose failures reach the caller as BackendException. */
    private suspend fun deckCall(account: Account, block: (DeckApi) -> Any?): Any? =
        try {
            // Uses the Gson that serializes nulls, through runDeckCall.
            runDeckCall(account, block)
        } catch (error: Throwable) {
            throw error.toBackendException()
        }


    override suspend fun createNoteShare(
        account: Account,
        note: Note,
        password: String
    ): NoteShare? = try {
        // The nullable cast lets NoteShares.create return null without a cast failure; the method
        // then returns null to the caller.
        runShareCall(account) { caps, notes, shares -> NoteShares.create(caps, notes, shares, note, password) } as NoteShare?
    } catch (error: Throwable) {
        throw error.toBackendException()
    }

    override suspend fun deleteNoteShare(account: Account, share: NoteShare) {
        try {
            // The delete result is discarded; the caller learns only of failure, through the
            // exception below.
            runShareCall(account) { _, _, shares -> NoteShares.delete(shares, share) }
        } catch (error: Throwable) {
            throw error.toBackendException()
        }
    }
}
