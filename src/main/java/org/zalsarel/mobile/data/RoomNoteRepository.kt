package org.zalsarel.mobile.data

import kotlinx.coroutines.flow.map
import org.zalsarel.mobile.core.FolderPathUtils
import org.zalsarel.mobile.core.NoteSearchScope
import org.zalsarel.mobile.core.NoteSortOrder
import org.zalsarel.mobile.core.SyncState

class RoomNoteRepository(
    private val database: NoteDao,
) {
    suspend fun pending(accountId: String) =
        database.readPendingLocalNotes(accountId).map { it.toDomain() }

    suspend fun pendingDeletions(accountId: String) =
        database.findPendingDeletion(accountId).map { it.toDomain() }

    suspend fun get(id: String) = database.findById(id)?.toDomain()

    fun observeActive(accountId: String) =
        database.observeActive(accountId).map { notes -> notes.map { it.toDomain() } }

    fun observeById(id: String) = database.observeById(id).map { it?.toDomain() }

    fun search(
        accountId: String,
        query: String,
        scope: NoteSearchScope,
        sort: NoteSortOrder,
        folderRestriction: FolderScope?,
    ) = run {
        val trimmed = query.trim()
        val includeContent = scope == NoteSearchScope.TITLE_AND_CONTENT
        // These numbers go to observeSearch in place of the enum, so they must match the sort
        // order that query expects.
        val sortOrdinal = when (sort) {
            NoteSortOrder.UPDATED_DESC -> 0
            NoteSortOrder.TITLE_ASC -> 1
            NoteSortOrder.PATH_ASC -> 2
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
        ).map { notes -> notes.map { it.toDomain() } }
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
     * True only when at least one row matched the given revision and was updated.
     */
    suspend fun releaseEditReservation(id: String, previousRevision: Long, syncState: SyncState): Boolean =
        database.releaseEditReservation(id, previousRevision, syncState) > 0

    /**
     * Returns null when no row was reserved, so callers only receive a note they started editing.
     */
    suspend fun beginEditing(noteId: String) =
        if (database.startEditing(noteId) != 0) database.findById(noteId)?.toDomain() else null

    suspend fun retry(id: String): Boolean = database.retry(id) > 0

    suspend fun appendAttachment(base: ApiResponse, targetId: String, updatedAt: Long): Boolean =
        database.appendAttachment(
            targetId,
            updatedAt,
            base.id,
            base.localRevision,
            base.attachmentsHash,
            base.syncState,
        ) > 0

    suspend fun markForDeletion(accountId: String, ids: List<String>) = database.markForDeletion(accountId, ids)

    suspend fun duplicateNotes(accountId: String, ids: List<String>, now: Long) =
        database.duplicateNotes(accountId, ids.toList(), now)

    suspend fun transferNotes(
        accountId: String,
        ids: List<String>,
        targetFolder: String,
        replaceTimestamps: Boolean,
        now: Long,
    ): Int {
        val destination = FolderPathUtils.normalize(targetFolder)
        // An invalid destination returns 0 without touching the database.
        return if (FolderPathUtils.isInvalid(destination)) 0 else database.transferNotes(
            accountId = accountId,
            ids = ids.toList(),
            targetFolder = destination,
            replaceTimestamps = replaceTimestamps,
            now = now,
        )
    }

    suspend fun recategorizeNotes(
        accountId: String,
        notes: LinkedHashMap<String, String>,
        now: Long,
    ): Int {
        // Paths are normalized before validation, so the check applies to the stored form.
        // mapValues keeps the map's insertion order.
        val normalized = notes.mapValues { (_, value) -> FolderPathUtils.normalize(value) }
        // All or nothing: an empty map, or any one invalid target folder, moves no note and
        // returns 0.
        return if (normalized.isEmpty() || normalized.values.any(FolderPathUtils::isInvalid)) {
            0
        } else {
            database.recategorizeNotes(accountId, normalized, now)
        }
    }

    suspend fun updateTitle(id: String, title: String, updatedAt: Long): Boolean =
        database.updateTitle(id, title, updatedAt) > 0

    suspend fun updateDraft(id: String, title: String, updatedAt: Long): Boolean =
        database.updateDraft(id, title, updatedAt) > 0

    suspend fun updateTitleAndContent(id: String, title: String, content: String, updatedAt: Long): Boolean =
        database.updateTitleAndContent(id, title, content, updatedAt) > 0

    suspend fun updateFavorite(id: String, favorite: Boolean): Boolean = database.updateFavorite(id, favorite) > 0
}
