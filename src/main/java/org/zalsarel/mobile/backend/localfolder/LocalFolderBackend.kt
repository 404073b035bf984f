package org.zalsarel.mobile.backend.localfolder

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.time.Clock
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.zalsarel.mobile.backend.nextcloud.NextcloudNoteHelpers
import org.zalsarel.mobile.core.BackendException
import org.zalsarel.mobile.core.FolderPathUtils
import org.zalsarel.mobile.core.NotePaths
import unnamed.Account
import unnamed.AppSettings
import unnamed.AttachmentNameResolver
import unnamed.AttachmentUrls
import unnamed.FileEntry
import unnamed.FileNameUtils
import unnamed.FileStamp
import unnamed.FileSystem
import unnamed.FolderListing
import unnamed.LocalFolderNoteWriter
import unnamed.Note
import unnamed.NoteFolders
import unnamed.NoteSettings
import unnamed.NoteStorage
import unnamed.NoteVersion
import unnamed.NotesBackend
import unnamed.PullRequest
import unnamed.PullResult
import unnamed.RemoteNote
import unnamed.SafFileSystem
import unnamed.SyncService
import unnamed.SyncStore
import unnamed.TagFileDownload
import unnamed.TrashedNote

/** Ids of local folder accounts start with this. */
const val LOCAL_FOLDER_PREFIX = "local-folder-"

/** The tree URI of a local folder account (kept in its serverUrl), or null for other accounts. */
val Account.localFolderUri: String?
    get() = if (id.startsWith(LOCAL_FOLDER_PREFIX)) serverUrl else null

/**
 * Notes kept as files in a folder the user picked through the Storage Access Framework. A note's
 * remote id is the hash of its path, its etag the hash of its bytes; the folder's catalog of file
 * stamps stands in for the server's collection etag. Each call runs on Dispatchers.IO.
 */
class LocalFolderBackend(application: Application) : NotesBackend, SyncService, NoteStorage,
        NoteFolders, AppSettings, SyncStore {
    private val context: Context = application.applicationContext
    private val resolver = context.contentResolver
    private val states = ConcurrentHashMap<String, FolderState>()
    private val favorites = ConcurrentHashMap<String, LocalFavorites>()

    /** Tells this process's pull tokens from those of an earlier run. */
    val instanceId: String = UUID.randomUUID().toString()
    val revision = AtomicLong()
    val clock: Clock = Clock.systemDefaultZone()

    companion object {
        /** Folders of attachments: never note folders. */
        @JvmField
        val attachmentDirs: Set<String> = setOf("media", "attachments")

        /** File extensions of note files. */
        @JvmField
        val noteExtensions: Set<String> = NextcloudNoteHelpers.supportedExtensions.toSet()

        /** Where deleted notes go, under their former path; hidden, so no pull lists it. */
        const val TRASH_FOLDER = ".trash"

        const val TAG_DATABASE = "notes.sqlite"

        /** "folder/baseName.extension", or with " (n)" after baseName when that file exists. */
        @JvmStatic
        fun uniquePath(fileSystem: FileSystem, folder: String, baseName: String, extension: String): String {
            var candidate = NotePaths.join(folder, "$baseName.$extension")
            var index = 1
            while (fileSystem.exists(candidate)) {
                candidate = NotePaths.join(folder, "$baseName ($index).$extension")
                index++
            }
            return candidate
        }
    }

    /**
     * Keeps read and write access to the picked folder [treeUri] across restarts and gives the
     * account of that folder: [accountId] when reconnecting, else a new id from the URI.
     */
    suspend fun connect(treeUri: Uri, accountId: String?): Account = withContext(Dispatchers.IO) {
        resolver.takePersistableUriPermission(
            treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        val fileSystem = SafFileSystem(resolver, treeUri)
        fileSystem.checkAccess()
        val name = fileSystem.queryDocument(fileSystem.rootDocumentId)?.name?.takeIf { it.isNotEmpty() }
            ?: treeUri.lastPathSegment ?: treeUri.toString()
        val id = accountId
            ?: LOCAL_FOLDER_PREFIX + UUID.nameUUIDFromBytes(treeUri.toString().toByteArray(Charsets.UTF_8))
        // The cached file system of an account follows a new folder on the next call.
        states.remove(id)
        Account(id, name, treeUri.toString(), "", "")
    }

    fun favoritesFor(accountId: String): LocalFavorites = favorites.getOrPut(accountId) {
        LocalFavorites(context.getSharedPreferences("local-folder-favorites", Context.MODE_PRIVATE), accountId)
    }

    /** The note of a listed file with the bytes read from it. */
    fun toNote(entry: FileEntry, bytes: ByteArray, favorite: Boolean): RemoteNote {
        val text = FileNameUtils.decodeUtf8(bytes)
        return RemoteNote(
            FileNameUtils.hashToLong(entry.path), NotePaths.hashOf(bytes), FileNameUtils.stripExtension(entry.path),
            text ?: String(bytes, Charsets.UTF_8), FolderPathUtils.folderPath(entry.path) ?: "",
            entry.lastModifiedMillis / 1000,
            // A file that is no UTF-8 text is not written back, so its bytes are never mangled.
            !entry.writable || text == null, favorite,
        )
    }

    /** The note just written to [path] with [bytes]. */
    fun toStoredNote(fileSystem: FileSystem, path: String, bytes: ByteArray, modifiedEpochSeconds: Long, favorite: Boolean): RemoteNote {
        val entry = fileSystem.getEntry(path)
        return RemoteNote(
            FileNameUtils.hashToLong(path), NotePaths.hashOf(bytes), FileNameUtils.stripExtension(path),
            String(bytes, Charsets.UTF_8), FolderPathUtils.folderPath(path) ?: "",
            entry?.lastModifiedMillis?.takeIf { it > 0 }?.let { it / 1000 } ?: modifiedEpochSeconds,
            entry?.writable == false, favorite,
        )
    }

    /** Runs [operation] with the account's folder and its state; lost access becomes AuthorizationRequired. */
    private suspend fun run(account: Account, operation: (FileSystem, FolderState) -> Any?): Any? =
        withContext(Dispatchers.IO) {
            val uri = account.localFolderUri ?: throw BackendException.AccountRemoved()
            val state = states.getOrPut(account.id) { FolderState(account.id) }
            val fileSystem = state.folderSource
                ?: SafFileSystem(resolver, Uri.parse(uri)).also { state.folderSource = it }
            try {
                operation(fileSystem, state)
            } catch (e: FolderAccessException) {
                throw BackendException.AuthorizationRequired(e)
            }
        }

    override suspend fun discoverAccount(account: Account): Account {
        run(account) { fileSystem, _ -> fileSystem.checkAccess() }
        return account
    }

    override suspend fun pull(account: Account, request: PullRequest): PullResult? =
        run(account) { fileSystem, state -> PullOperation(request, this, account).invoke(fileSystem, state) } as PullResult?

    override suspend fun get(account: Account, id: Long): RemoteNote? = run(account) { fileSystem, state ->
        val path = state.pathOf(fileSystem, id)
        val entry = path?.let { fileSystem.getEntry(it) }
        if (path == null || entry == null) null
        else toNote(entry, fileSystem.read(path), path in favoritesFor(account.id).names())
    } as RemoteNote?

    override suspend fun create(account: Account, note: Note): RemoteNote =
        run(account) { fileSystem, state -> LocalFolderNoteWriter(note, this, account, 0).invoke(fileSystem, state) } as RemoteNote

    override suspend fun update(account: Account, note: Note): RemoteNote =
        run(account) { fileSystem, state -> LocalFolderNoteWriter(note, this, account, 1).invoke(fileSystem, state) } as RemoteNote

    /** Moves the note's file into the folder's trash; a note already gone counts as deleted. */
    override suspend fun delete(account: Account, id: Long) {
        run(account) { fileSystem, state ->
            val path = state.pathOf(fileSystem, id) ?: return@run null
            val bytes = try {
                fileSystem.read(path)
            } catch (e: java.io.FileNotFoundException) {
                return@run null
            }
            val extension = path.substringAfterLast('.', "md")
            val folder = NotePaths.join(TRASH_FOLDER, FolderPathUtils.folderPath(path) ?: "")
            fileSystem.createFile(uniquePath(fileSystem, folder, FileNameUtils.stripExtension(path), extension), bytes)
            fileSystem.forget(path)
            state.pathByNodeId.remove(id)
            favoritesFor(account.id).record(path, false)
        }
    }

    override suspend fun versions(account: Account, note: Note): List<NoteVersion> =
        throw BackendException.FeatureUnavailable("A local folder keeps no versions of its notes", null)

    /** The notes in the folder's trash, newest first; [categories] play no part, as the trash is one folder. */
    override suspend fun trashedNotes(account: Account, categories: Set<String>): List<TrashedNote> {
        @Suppress("UNCHECKED_CAST")
        return run(account) { fileSystem, _ ->
            val format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneId.systemDefault())
            fileSystem.listFiles { it == TRASH_FOLDER || it.startsWith("$TRASH_FOLDER/") }
                .filter { it.path.startsWith("$TRASH_FOLDER/") && FileNameUtils.hasKnownExtension(it.path) }
                .sortedByDescending { it.lastModifiedMillis }
                .map { entry ->
                    val seconds = entry.lastModifiedMillis / 1000
                    TrashedNote(
                        FileNameUtils.stripExtension(entry.path), entry.path.substringAfterLast('/'), seconds,
                        format.format(Instant.ofEpochSecond(seconds)),
                        String(fileSystem.read(entry.path), Charsets.UTF_8), entry.path,
                    )
                }
        } as List<TrashedNote>
    }

    /** Moves a trashed note back to where it was (beside it, if that name is taken again). */
    override suspend fun restoreTrashedNote(account: Account, note: TrashedNote) {
        run(account) { fileSystem, _ ->
            require(note.path.startsWith("$TRASH_FOLDER/")) { "Not a note of the folder's trash" }
            val original = note.path.removePrefix("$TRASH_FOLDER/")
            val bytes = fileSystem.read(note.path)
            val target = uniquePath(fileSystem, FolderPathUtils.folderPath(original) ?: "",
                FileNameUtils.stripExtension(original), original.substringAfterLast('.', "md"))
            fileSystem.createFile(target, bytes)
            fileSystem.forget(note.path)
        }
    }

    /** Stores the file in the folder's "media" or "attachments" folder; [notesPath] is the picked folder itself. */
    override suspend fun uploadMedia(
        account: Account, notesPath: String, fileName: String, mimeType: String, content: ByteArray,
    ): String {
        // A plain name is kept exactly (an identical file of that name counts as stored); any
        // other name gets a free variant of itself.
        val exact = Regex("[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9]+)?").matches(fileName)
        val resolver = AttachmentNameResolver(fileName, AttachmentUrls.folderFor(mimeType), content, if (exact) 1 else 0)
        return run(account) { fileSystem, state -> resolver.invoke(fileSystem, state) } as String
    }

    override suspend fun createFolder(account: Account, path: String) {
        run(account) { fileSystem, state -> LocalFolderOperation(path, 15).invoke(fileSystem, state) }
    }

    override suspend fun removeEmptyFolder(account: Account, path: String): Boolean =
        run(account) { fileSystem, state -> LocalFolderOperation(path, 16).invoke(fileSystem, state) } as Boolean

    /** The picked folder is the notes folder: there is no other folder to choose. */
    override suspend fun browseFolder(account: Account, path: String, fileSuffix: String): FolderListing? = null

    override suspend fun discoverNoteFolders(account: Account): List<String> = emptyList()

    override suspend fun settings(account: Account): NoteSettings = NoteSettings("", ".md")

    override suspend fun updateSettings(account: Account, notesPath: String?, fileSuffix: String?): NoteSettings =
        throw BackendException.FeatureUnavailable("The notes folder of a local folder account is the folder itself", null)

    override suspend fun downloadTagFile(account: Account, etag: String?): TagFileDownload? =
        run(account) { fileSystem, state -> LocalFolderOperation(etag, 17).invoke(fileSystem, state) } as TagFileDownload?

    /** Replaces notes.sqlite if it still has the digest [etag] (absent when null); gives the new digest. */
    override suspend fun uploadTagFile(account: Account, content: ByteArray, etag: String?): String? =
        run(account) { fileSystem, state ->
            val current = fileSystem.getEntry(TAG_DATABASE)
            val currentDigest = current?.let { FileNameUtils.digestToString(fileSystem.read(TAG_DATABASE)) }
            if (currentDigest != etag) throw BackendException.Conflict(null, "The tag database changed in the folder")
            if (current != null) fileSystem.write(TAG_DATABASE, content) else fileSystem.createFile(TAG_DATABASE, content)
            val digest = FileNameUtils.digestToString(content)
            fileSystem.getEntry(TAG_DATABASE)?.let { state.snapshot = Pair(digest, FileStamp(it)) }
            digest
        } as String?
}
