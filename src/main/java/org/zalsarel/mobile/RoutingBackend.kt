/*
 * Routes each backend call to the backend that owns the account, decided only from the account id
 * prefix through small selector functions, and forwards the arguments unchanged. NextcloudBackend
 * and LocalFolderBackend both fill the notes, archive, storage, folder, settings and tag-file
 * roles, so those selectors pick between the two. Deck and link sharing have only the Nextcloud
 * target, so their selectors throw for a local folder account instead of returning one.
 * supportsDeck is the only override that answers without a selector. The class keeps no state of
 * its own, so the same account id always reaches the same backend.
 */
package org.zalsarel.mobile

import org.zalsarel.mobile.backend.localfolder.LOCAL_FOLDER_PREFIX
import org.zalsarel.mobile.backend.localfolder.LocalFolderBackend
import org.zalsarel.mobile.backend.nextcloud.NextcloudBackend
import org.zalsarel.mobile.core.BackendException
import unnamed.Account
import unnamed.AppSettings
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
 * Every backend role, each call handed to the backend of its account: local folder accounts (ids
 * starting with "local-folder-") to [localFolder], all others to [defaultBackend]. A local folder
 * has no Deck and no public links: those calls fail with FeatureUnavailable there.
 */
class RoutingBackend(
    val defaultBackend: NextcloudBackend,
    val localFolder: LocalFolderBackend,
) : NotesBackend, SyncService, NoteStorage, NoteFolders, AppSettings, DeckBackend, SyncStore, NoteIndex {

    /**
     * The single routing rule that every selector below shares; changing the prefix test moves
     * whole accounts between backends.
     */
    private fun isLocal(account: Account) = account.id.startsWith(LOCAL_FOLDER_PREFIX)

    /**
     * The only public selector, so callers outside can reach the notes role of the account's
     * backend directly; the private ones below differ only in the interface type they return.
     */
    fun backendFor(account: Account): NotesBackend = if (isLocal(account)) localFolder else defaultBackend

    private fun archiveOf(account: Account): SyncService = if (isLocal(account)) localFolder else defaultBackend
    private fun storageOf(account: Account): NoteStorage = if (isLocal(account)) localFolder else defaultBackend
    private fun foldersOf(account: Account): NoteFolders = if (isLocal(account)) localFolder else defaultBackend
    private fun settingsOf(account: Account): AppSettings = if (isLocal(account)) localFolder else defaultBackend
    private fun tagFileOf(account: Account): SyncStore = if (isLocal(account)) localFolder else defaultBackend

    /**
     * Throws rather than returning a target, and the selector is evaluated before the delegate
     * call, so for a local folder every Deck method fails before any backend is contacted.
     */
    private fun deckOf(account: Account): DeckBackend =
        if (isLocal(account)) throw BackendException.FeatureUnavailable("A local folder has no Deck", null) else defaultBackend

    /**
     * Same pattern as deckOf: for a local folder account, each of the four share calls throws here
     * and never reaches a backend.
     */
    private fun sharingOf(account: Account): NoteIndex =
        if (isLocal(account)) throw BackendException.FeatureUnavailable("Notes of a local folder cannot be shared by link", null)
        else defaultBackend

    /**
     * Account discovery, pull and note CRUD all go through backendFor, so they share one routing
     * decision per account id.
     */
    override suspend fun discoverAccount(account: Account): Account = backendFor(account).discoverAccount(account)
    override suspend fun pull(account: Account, request: PullRequest): PullResult? = backendFor(account).pull(account, request)
    override suspend fun get(account: Account, id: Long): RemoteNote? = backendFor(account).get(account, id)
    override suspend fun create(account: Account, note: Note): RemoteNote = backendFor(account).create(account, note)
    override suspend fun update(account: Account, note: Note): RemoteNote = backendFor(account).update(account, note)
    override suspend fun delete(account: Account, id: Long) = backendFor(account).delete(account, id)

    /**
     * Versions and trash come from the archive role; both backends implement it, so neither case
     * throws.
     */
    override suspend fun versions(account: Account, note: Note): List<NoteVersion> = archiveOf(account).versions(account, note)
    override suspend fun trashedNotes(account: Account, categories: Set<String>): List<TrashedNote> =
        archiveOf(account).trashedNotes(account, categories)
    override suspend fun restoreTrashedNote(account: Account, note: TrashedNote) =
        archiveOf(account).restoreTrashedNote(account, note)

    /**
     * The returned string is whatever the chosen backend gives back for the upload; nothing is
     * changed on the way out.
     */
    override suspend fun uploadMedia(account: Account, notesPath: String, fileName: String, mimeType: String, content: ByteArray): String =
        storageOf(account).uploadMedia(account, notesPath, fileName, mimeType, content)

    override suspend fun createFolder(account: Account, path: String) = foldersOf(account).createFolder(account, path)
    override suspend fun removeEmptyFolder(account: Account, path: String): Boolean = foldersOf(account).removeEmptyFolder(account, path)
    override suspend fun browseFolder(account: Account, path: String, fileSuffix: String): FolderListing? =
        foldersOf(account).browseFolder(account, path, fileSuffix)
    override suspend fun discoverNoteFolders(account: Account): List<String> = foldersOf(account).discoverNoteFolders(account)

    override suspend fun settings(account: Account): NoteSettings = settingsOf(account).settings(account)
    override suspend fun updateSettings(account: Account, notesPath: String?, fileSuffix: String?): NoteSettings =
        settingsOf(account).updateSettings(account, notesPath, fileSuffix)

    /**
     * The etag is passed through unchanged, so any conditional download or upload check is made by
     * the chosen backend.
     */
    override suspend fun downloadTagFile(account: Account, etag: String?): TagFileDownload? = tagFileOf(account).downloadTagFile(account, etag)
    override suspend fun uploadTagFile(account: Account, content: ByteArray, etag: String?): String? =
        tagFileOf(account).uploadTagFile(account, content, etag)

    /**
     * Answers false for a local folder without throwing and without asking the Nextcloud backend.
     * Callers can check this first to avoid the FeatureUnavailable that the Deck calls below
     * raise.
     */
    override suspend fun supportsDeck(account: Account): Boolean = !isLocal(account) && defaultBackend.supportsDeck(account)
    /**
     * Every Deck call from here to deleteDeckCard goes through deckOf and shares its failure for
     * local folder accounts.
     */
    override suspend fun deckBoards(account: Account): List<DeckBoard> = deckOf(account).deckBoards(account)
    override suspend fun deckBrowseBoards(account: Account): List<DeckBoard> = deckOf(account).deckBrowseBoards(account)
    override suspend fun deckCard(account: Account, ref: CardKey): CardState = deckOf(account).deckCard(account, ref)
    override suspend fun deckCards(account: Account, query: BoardStackKey, includeArchived: Boolean): List<CardState> =
        deckOf(account).deckCards(account, query, includeArchived)
    override suspend fun createDeckCard(account: Account, target: BoardStackKey, draft: CardDraft): CardState =
        deckOf(account).createDeckCard(account, target, draft)
    override suspend fun updateDeckCard(account: Account, card: CardState, draft: CardDraft): CardState =
        deckOf(account).updateDeckCard(account, card, draft)
    override suspend fun setDeckCardDone(account: Account, card: CardState, draft: CardDraft, done: Boolean): CardResult =
        deckOf(account).setDeckCardDone(account, card, draft, done)
    override suspend fun archiveDeckCard(account: Account, card: CardState) = deckOf(account).archiveDeckCard(account, card)
    override suspend fun deleteDeckCard(account: Account, card: CardState) = deckOf(account).deleteDeckCard(account, card)

    /**
     * Reading share info also goes through sharingOf, so even a lookup fails for a local folder
     * rather than reporting that the note has no link.
     */
    override suspend fun noteShare(account: Account, note: Note): NoteShareInfo = sharingOf(account).noteShare(account, note)
    override suspend fun createNoteShare(account: Account, note: Note, password: String): NoteShare? =
        sharingOf(account).createNoteShare(account, note, password)
    override suspend fun updateNoteShare(account: Account, share: NoteShare, update: ShareUpdate): NoteShare =
        sharingOf(account).updateNoteShare(account, share, update)
    override suspend fun deleteNoteShare(account: Account, share: NoteShare) = sharingOf(account).deleteNoteShare(account, share)
}
