package org.zalsarel.mobile.data

import kotlinx.coroutines.flow.Flow
import org.zalsarel.mobile.core.FolderPathUtils
import org.zalsarel.mobile.core.NoteSearchScope
import org.zalsarel.mobile.core.NoteSortOrder
import org.zalsarel.mobile.core.SyncState
import unnamed.Note
import unnamed.NoteSummary

class RoomNoteRepository(
    private val database: NoteDao,
) {
    /** Notes with local changes to upload, in a stable order. */
    suspend fun getPendingNotes(accountId: String): List<Note> = database.readPendingLocalNotes(accountId)

    suspend fun getPendingDeletions(accountId: String): List<Note> = database.findPendingDeletion(accountId)

    suspend fun getNote(id: String): Note? = database.note(id)

    /** The note list of an account: every note but those pending deletion, favorites first, newest first. */
    fun observeNoteList(accountId: String): Flow<List<NoteSummary>> = database.observeActive(accountId)

    fun observeNote(id: String): Flow<Note?> = database.observeById(id)

    /** The folders that hold the account's notes, sorted; "" is the top level. */
    fun observeFolders(accountId: String): Flow<List<String>> = database.observeFolders(accountId)

    /** Stores a new note as it is. */
    suspend fun insertNote(note: Note) = database.upsert(note)

    suspend fun deleteNote(id: String) = database.deleteNote(id)

    fun searchNotes(
        accountId: String,
        query: String,
        scope: NoteSearchScope,
        sort: NoteSortOrder,
        folderRestriction: FolderScope?,
    ): Flow<List<NoteSummary>> = run {
        // Wildcards in the query match themselves: "50%" finds "50%", not "50" and more.
        val trimmed = query.trim().escapeLikePrefix()
        val includeContent = scope == NoteSearchScope.TITLE_AND_CONTENT
        // These numbers go to observeSearch in place of the enum, so they must match the sort
        // order that query expects.
        val sortOrdinal = when (sort) {
            NoteSortOrder.LATEST_FIRST -> 0
            NoteSortOrder.TITLE_ASCENDING -> 1
            NoteSortOrder.TITLE_DESCENDING -> 2
        }
        // The folder filter is off when there is no restriction, or when it covers the root and
        // every subfolder. Only then does it match everything.
        val restrictToFolder = folderRestriction != null &&
            (!folderRestriction.includeRoot || !folderRestriction.recursive)
        val folderPath = folderRestriction?.path ?: ""
        // Subfolders are matched with a LIKE pattern only for a recursive, non-root restriction
        val likePrefix = folderRestriction
            ?.takeIf { it.recursive && !it.includeRoot }
            ?.path
            ?.escapeLikePrefix()
            ?.let { "$it/%" }

        database.observeSearch(
            accountId,
            restrictToFolder,
            folderPath,
            likePrefix,
            trimmed,
            includeContent,
            sortOrdinal,
        )
    }

    // Escapes LIKE wildcards and the escape character itself
    private fun String.escapeLikePrefix(): String = buildString {
        // Each backslash, '%' and '_' gets a backslash before it. For example, "50%" becomes
        // "50\%".
        for (character in this@escapeLikePrefix) {
            when (character) {
                '\\', '%', '_' -> append('\\')
            }
            append(character)
        }
    }

    /**
     * Returns null when no row was reserved, so callers only receive a note they started editing.
     */
    suspend fun beginEditing(noteId: String): Note? =
        if (database.startEditing(noteId) != 0) database.note(noteId) else null

    /** Queues a FAILED note for another upload; false when it was not FAILED. */
    suspend fun resetForRetry(id: String): Boolean = database.retry(id) > 0

    suspend fun markPendingDeletion(accountId: String, ids: List<String>): Int = database.markForDeletion(accountId, ids)

    suspend fun duplicateNotes(accountId: String, ids: List<String>, now: Long): Int =
        database.duplicateNotes(accountId, ids.toList(), now)

    suspend fun transferNotes(
        accountId: String,
        ids: List<String>,
        targetFolder: String,
        copy: Boolean,
        now: Long,
    ): Int {
        val destination = FolderPathUtils.normalize(targetFolder)
        // An invalid destination returns 0 without touching the database.
        return if (FolderPathUtils.isInvalid(destination)) 0 else database.transferNotes(
            accountId = accountId,
            ids = ids.toList(),
            targetCategory = destination,
            copy = copy,
            now = now,
        )
    }

    suspend fun recategorizeNotes(
        accountId: String,
        notes: Map<String, String>,
    ): Int {
        // Paths are normalized before validation, so the check applies to the stored form.
        // mapValues keeps the map's insertion order.
        val normalized = notes.mapValues { (_, value) -> FolderPathUtils.normalize(value) }
        // All or nothing: an empty map, or any one invalid target folder, moves no note and
        // returns 0.
        return if (normalized.isEmpty() || normalized.values.any(FolderPathUtils::isInvalid)) {
            0
        } else {
            database.recategorizeNotes(accountId, normalized)
        }
    }

    suspend fun updateTitle(id: String, title: String, updatedAt: Long): Boolean =
        database.updateTitle(id, title, updatedAt) > 0

    suspend fun updateContent(id: String, content: String, updatedAt: Long): Boolean =
        database.updateContent(id, content, updatedAt) > 0

    suspend fun updateTitleAndContent(id: String, title: String, content: String, updatedAt: Long): Boolean =
        database.updateTitleAndContent(id, title, content, updatedAt) > 0

    suspend fun updateFavorite(id: String, favorite: Boolean): Boolean = database.updateFavorite(id, favorite) > 0

    /** Moves one note to [category] (already normalized and checked by the caller). */
    suspend fun updateCategory(id: String, category: String): Boolean = database.updateCategory(id, category) > 0

    /** Puts back the modification time and sync state the note had before an edit that was undone. */
    suspend fun restoreState(id: String, modifiedAt: Long, syncState: SyncState): Boolean =
        database.restoreState(id, modifiedAt, syncState) > 0
}
