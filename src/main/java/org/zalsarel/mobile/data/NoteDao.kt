package org.zalsarel.mobile.data

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import java.util.UUID
import org.zalsarel.mobile.core.SyncState
import unnamed.NoteEntity
import unnamed.isMovable

@Dao
interface NoteDao {

    @Query("SELECT * FROM notes WHERE id = :id")
    suspend fun note(id: String): NoteEntity?

    @Query(
        "SELECT EXISTS(SELECT 1 FROM notes WHERE account_id = :accountId AND category = :category AND " +
            "title = :title AND sync_state != 'PENDING_DELETION')",
    )
    /**
     * Notes pending deletion do not count, so their titles can be reused.
     */
    suspend fun titleExistsInFolder(accountId: String, category: String, title: String): Boolean

    @Upsert
    suspend fun upsert(note: NoteEntity)

    @Query("UPDATE notes SET category = :targetRelpath, sync_state = 'PENDING_UPDATE' WHERE id = :id")
    suspend fun updateCategory(id: String, targetRelpath: String): Int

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
        for (entity in notes) count += updateCategory(entity.id, categories.getValue(entity.id))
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
                count += updateCategory(entity.id, targetCategory)
            }
        }
        return count
    }

    suspend fun insertCopy(note: NoteEntity, targetCategory: String, now: Long) {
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
            NoteEntity(
                UUID.randomUUID().toString(), note.accountId, null, title, note.content, targetCategory, now,
                null, false, note.isPinned, SyncState.LOCALLY_CREATED, null, null, null, null, null, 0L,
            ),
        )
    }
}
