package org.zalsarel.mobile

import android.app.Application
import android.net.Uri
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.zalsarel.mobile.backend.nextcloud.NextcloudBackend
import org.zalsarel.mobile.data.AccountRepository
import org.zalsarel.mobile.data.NoteTagRepository
import org.zalsarel.mobile.data.PendingCaptureStore
import org.zalsarel.mobile.data.RoomNoteRepository
import org.zalsarel.mobile.data.SyncDiagnosticRepository
import unnamed.Account
import unnamed.AttachmentUrls
import org.zalsarel.mobile.BoardStackKey
import org.zalsarel.mobile.CardDraft
import unnamed.DeckApi
import unnamed.DeckCardLinks
import unnamed.DeckCardRef
import unnamed.NoteItem
import unnamed.SyncBackend

class ApplicationComponent(
    val application: Application,
) {
    val deckApi: DeckApi? = NextcloudBackend(application)
    val noteRepository = RoomNoteRepository(AppDatabase.getInstance(application).noteDao())
    val accountRepository = AccountRepository(AppDatabase.getInstance(application).accountDao())
    val activeKeys: ConcurrentHashMap.KeySetView<String, Boolean> = ConcurrentHashMap.newKeySet()
    val attachmentRepository = PendingCaptureStore(application)
    val syncDiagnosticRepository = SyncDiagnosticRepository(AppDatabase.getInstance(application).syncDiagnosticDao())
    val boardStore = NoteTagRepository(application)
    val backend = SyncBackend(application)
    val accountFlow: kotlinx.coroutines.flow.q<List<Account>> = accountRepository.accounts
    // One lock per note id, so concurrent captures for the same note do not interleave.
    private val mutexes = ConcurrentHashMap<String, Mutex>()

    suspend fun createCapturedNote(
        accountName: String, noteId: String, draftUri: Uri, isAudio: Boolean, categoryOverride: String): NoteItem? {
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
            val target = attachmentRepository.save(noteId, isAudio) { application.contentResolver.openInputStream(draftUri) }
            val c = backend.newNote(accountName, (backend.source as SyncBackend).defaultFolder(), "", categoryOverride)
            val path = c.folderPath
            val prefix = c.content
            val snippet = if (isAudio) {
                "[${application.getString(R.string.audio_recording)}](${AttachmentUrls.link(path, target, "audio/mp4")})\n"
            } else {
                "![image](${AttachmentUrls.link(path, target, "image/jpeg")})\n"
            }
            // The note takes the given id, so a retry with the same id stops at the existing-note
            // check; the link is appended after the template content.
            saveNote(c.copy(id = noteId, content = prefix + snippet))
        }
    }


    suspend fun createDeckCard(accountName: String, stackKey: BoardStackKey, draft: CardDraft): String? {
        // An invalid title fails with IllegalArgumentException before any account lookup or
        // network call.
        require(DeckCardLinks.isValidTitle(draft.title)) {
            application.getString(R.string.deck_card_title_invalid, 255)
        }
        val account = accountRepository.getByName(accountName) ?: error("The account no longer exists")
        val card = (getDeck() as NextcloudBackend).createDeckCard(account, stackKey, draft)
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
        (getDeck() as NextcloudBackend).deckBoards(account)
    }

    suspend fun deckBrowseBoards(accountName: String) = run {
        val account = accountRepository.getByName(accountName) ?: error("The account no longer exists")
        (getDeck() as NextcloudBackend).deckBrowseBoards(account)
    }

    suspend fun deckCard(accountName: String, cardRef: DeckCardRef) = run {
        val account = accountRepository.getByName(accountName) ?: error("The account no longer exists")
        (getDeck() as NextcloudBackend).deckCard(account, cardRef)
    }

    suspend fun deckCards(accountName: String, stackKey: BoardStackKey, includeArchived: Boolean) = run {
        val account = accountRepository.getByName(accountName) ?: error("The account no longer exists")
        (getDeck() as NextcloudBackend).deckCards(account, stackKey, includeArchived)
    }

    fun hasDeckApi(): Boolean = deckApi != null
}
