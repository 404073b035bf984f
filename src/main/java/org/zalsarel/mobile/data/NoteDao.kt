package org.zalsarel.mobile.data

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import org.zalsarel.mobile.core.SyncState
import unnamed.Note
import unnamed.NoteConflictEntity
import unnamed.NoteSummary
import unnamed.NoteSyncInfo
import unnamed.isMovable

@Dao
interface NoteDao {

    @Query("SELECT * FROM notes WHERE localId = :id")
    suspend fun note(id: String): Note?

    @Query(
        "SELECT EXISTS(SELECT 1 FROM notes WHERE accountId = :accountId AND category = :category AND " +
            "title = :title AND syncState != 'PENDING_DELETION')",
    )
    /**
     * Notes pending deletion do not count, so their titles can be reused.
     */
    suspend fun titleExistsInFolder(accountId: String, category: String, title: String): Boolean

    @Upsert
    suspend fun upsert(note: Note)

    /** Moves the note to another folder; a local change, so the note is queued for upload. */
    @Query(
        "UPDATE notes SET category = :targetRelpath, localRevision = localRevision + 1, " +
            "syncState = CASE WHEN remoteId IS NULL THEN 'LOCALLY_CREATED' ELSE 'LOCALLY_MODIFIED' END " +
            "WHERE localId = :id",
    )
    suspend fun updateCategory(id: String, targetRelpath: String): Int

    /** The list of an account: every note but those pending deletion, favorites first, newest first. */
    fun observeActive(accountId: String): Flow<List<NoteSummary>>

    fun observeById(id: String): Flow<Note?>

    /**
     * Notes of an account whose title (and, with [includeContent], content) contains [query].
     * [query] and [likePrefix] are LIKE patterns escaped with '\'. With [restrictToFolder] only the
     * folder [folderPath] and, when [likePrefix] is given, the folders matching it count.
     * [sortOrdinal] is a NoteSortOrder ordinal.
     */
    fun observeSearch(
        accountId: String,
        restrictToFolder: Boolean,
        folderPath: String,
        likePrefix: String?,
        query: String,
        includeContent: Boolean,
        sortOrdinal: Int,
    ): Flow<List<NoteSummary>>

    /** The distinct folders of an account's notes, sorted. */
    fun observeFolders(accountId: String): Flow<List<String>>

    /** Notes with local changes to upload. */
    suspend fun readPendingLocalNotes(accountId: String): List<Note>

    suspend fun findPendingDeletion(accountId: String): List<Note>

    suspend fun noteByRemoteId(accountId: String, remoteId: Long): Note?

    /** The account's notes that exist on the server. */
    suspend fun syncInfo(accountId: String): List<NoteSyncInfo>

    /** Marks the note as locally changed before an edit; 0 when it may not be edited. */
    suspend fun startEditing(id: String): Int

    /** Queues a FAILED note for another upload; 0 when it was not FAILED. */
    suspend fun retry(id: String): Int

    suspend fun markForDeletion(accountId: String, ids: List<String>): Int

    suspend fun deleteNote(id: String)

    /** Drops the account's notes without local changes. */
    suspend fun deleteSynchronized(accountId: String)

    /** Marks the note as gone from the server. */
    suspend fun markRemoteMissing(id: String)

    suspend fun updateFavorite(id: String, favorite: Boolean): Int

    suspend fun updateTitle(id: String, title: String, updatedAt: Long): Int

    suspend fun updateContent(id: String, content: String, updatedAt: Long): Int

    suspend fun updateTitleAndContent(id: String, title: String, content: String, updatedAt: Long): Int

    /** Puts back the modification time and sync state a note had before an edit that was undone. */
    suspend fun restoreState(id: String, modifiedAt: Long, syncState: SyncState): Int

    /** Records a failed upload; [terminalState], when given, becomes the note's sync state. */
    suspend fun markFailed(id: String, message: String, terminalState: SyncState?): Int

    suspend fun conflict(id: String): NoteConflictEntity?

    suspend fun insertConflict(conflict: NoteConflictEntity)

    suspend fun deleteConflict(id: String)

    /** Copies each note into its own category; returns the number of copies, or 0 if any note may not be copied. */
    suspend fun duplicateNotes(accountId: String, ids: List<String>, now: Long): Int {
        // The return inside map leaves duplicateNotes itself, so one unknown id aborts the batch
        // before anything is written.
        val notes = ids.map { note(it) ?: return 0 }
        // Every note is checked before any copy is made, so the batch is all or nothing.
        if (!notes.all { it.accountId == accountId && it.syncState != SyncState.PENDING_DELETION }) return 0
        for (entity in notes) insertCopy(entity, entity.category, now)
        // A repeated id yields one copy per occurrence.
        return notes.size
    }

    /** Moves each note (map key: note id) into the category given as its value; returns the number of updated rows. */
    suspend fun recategorizeNotes(accountId: String, categories: Map<String, String>): Int {
        val notes = categories.keys.map { note(it) ?: return 0 }
        if (!notes.all { it.accountId == accountId && it.syncState != SyncState.PENDING_DELETION && isMovable(it) }) {
            return 0
        }
        var count = 0
        // getValue cannot fail here, since every entity was loaded from a key of this map.
        for (entity in notes) count += updateCategory(entity.localId, categories.getValue(entity.localId))
        return count
    }

    /** Copies or moves the notes into [targetCategory]; returns how many were transferred. */
    suspend fun transferNotes(
        accountId: String,
        ids: List<String>,
        targetCategory: String,
        copy: Boolean,
        now: Long,
    ): Int {
        val notes = ids.map { note(it) ?: return 0 }
        // Copies skip the isMovable check, which only moves need.
        if (!notes.all {
                it.accountId == accountId && it.syncState != SyncState.PENDING_DELETION && (copy || isMovable(it))
            }
        ) {
            return 0
        }
        var count = 0
        for (entity in notes) {
            if (copy) {
                insertCopy(entity, targetCategory, now)
                count++
            } else {
                count += updateCategory(entity.localId, targetCategory)
            }
        }
        return count
    }

    suspend fun insertCopy(note: Note, targetCategory: String, now: Long) {
        var title = note.title
        var suffixNumber = 2
        // Append " (2)", " (3)", ... until the title is free in the folder, keeping it within 120 characters.
        while (titleExistsInFolder(note.accountId, targetCategory, title)) {
            val suffix = " ($suffixNumber)"
            // Each suffix goes on the original title, so " (3)" replaces " (2)" instead of
            // stacking. With the 4-character " (2)", a 130-character title is cut to 116
            // characters plus the suffix, 120 in total.
            title = note.title.take(120 - suffix.length).trimEnd() + suffix
            suffixNumber++
        }
        // The copy gets a fresh random id and starts as LOCALLY_CREATED, while content and pinned
        // flag come from the source.
        upsert(
            Note(
                UUID.randomUUID().toString(), note.accountId, null, title, note.content, targetCategory, now,
                null, false, note.favorite, SyncState.LOCALLY_CREATED, null, null, null, null, null, 0L,
            ),
        )
    }
}
