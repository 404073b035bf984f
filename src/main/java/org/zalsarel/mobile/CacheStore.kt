package org.zalsarel.mobile

import android.database.sqlite.SQLiteDatabase
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.zalsarel.mobile.core.BackendException
import org.zalsarel.mobile.core.NoteTagAvailability
import org.zalsarel.mobile.data.NoteTagRepository
import unnamed.Account
import unnamed.DownloadedNotes
import unnamed.NoteTagKey
import unnamed.NoteTagLink
import unnamed.NoteTagSnapshot
import unnamed.NotesNotFound
import unnamed.NotesNotModified
import unnamed.SyncStore
import unnamed.TitledItem
import unnamed.TreeOpApplier
import unnamed.toTreeOperation

/**
 * The local copies of the accounts' desktop tag files, one `<fileNameFor(accountId)>.sqlite` per
 * account in [directory], and what they are mirrored into.
 */
class CacheStore(
    val repository: NoteTagRepository,
    val backend: SyncStore,
    val directory: File,
) {
    /**
     * Brings the account's tag mirror up to date with its tag file (notes.sqlite beside the notes):
     * downloads it unless the cached copy still has the stored ETag, writes the pending tag changes
     * into it and uploads it (If-Match the ETag; a changed file is fetched again once), then stores
     * its tags and links in [repository]. Failures are recorded on the file state, not thrown.
     *
     * The file holds the desktop client's tables `tag` (id, name, parent_id, priority, color) and
     * `noteTagLink` (tag_id, note_file_name, note_sub_folder_path); a file without them is UNSUPPORTED.
     */
    suspend fun sync(account: Account) {
        val accountId = account.id
        try {
            for (attempt in 0..1) {
                try {
                    syncOnce(account)
                    return
                } catch (conflict: BackendException.Conflict) {
                    // Someone wrote the file since it was fetched: fetch it again and replay once more.
                    if (attempt == 1) throw conflict
                }
            }
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (error: Exception) {
            repository.recordError(accountId, error.message ?: error.javaClass.simpleName)
        }
    }

    private suspend fun syncOnce(account: Account) {
        val accountId = account.id
        val cached = File(directory, fileNameFor(accountId) + ".sqlite")
        val known = repository.fileState(accountId)
        val etag = if (cached.isFile) known?.etag else null
        var currentEtag: String?
        when (val download = backend.downloadTagFile(account, etag)) {
            is DownloadedNotes -> {
                withContext(Dispatchers.IO) {
                    directory.mkdirs()
                    val part = File(directory, cached.name + ".part")
                    part.writeBytes(download.body)
                    if (!part.renameTo(cached)) {
                        cached.delete()
                        part.renameTo(cached)
                    }
                }
                currentEtag = download.etag
            }
            NotesNotModified -> currentEtag = etag
            NotesNotFound, null -> {
                withContext(Dispatchers.IO) { cached.delete() }
                repository.markUnavailable(accountId, NoteTagAvailability.UNSUPPORTED, null)
                return
            }
        }
        val base = withContext(Dispatchers.IO) { readSnapshot(cached) }
        if (base == null) {
            repository.markUnavailable(accountId, NoteTagAvailability.UNSUPPORTED, null)
            return
        }
        // Without an ETag the file cannot be replaced safely, so it is read-only here.
        val writable = currentEtag != null
        val pending = repository.pendingOperations(accountId)
        if (!writable || pending.isEmpty()) {
            repository.applyTagFile(accountId, emptyList(), base, currentEtag, writable)
            return
        }
        val next = TreeOpApplier.applyOperations(base, pending.mapNotNull { it.toTreeOperation() })
        var stored = base
        if (next != base) {
            val edited = File(directory, cached.name + ".edit")
            val bytes = withContext(Dispatchers.IO) {
                cached.copyTo(edited, overwrite = true)
                writeChanges(edited, base, next)
                edited.readBytes()
            }
            try {
                currentEtag = backend.uploadTagFile(account, bytes, currentEtag)
            } catch (error: Exception) {
                withContext(Dispatchers.IO) { edited.delete() }
                throw error
            }
            stored = withContext(Dispatchers.IO) {
                if (!edited.renameTo(cached)) {
                    cached.delete()
                    edited.renameTo(cached)
                }
                readSnapshot(cached) ?: next
            }
        }
        // Every pending row read above is now in the file (or changed nothing, or cannot be read).
        repository.applyTagFile(accountId, pending.map { it.id }, stored, currentEtag, currentEtag != null)
    }

    /** The tags and links of a tag file, or null when it is no tag file this app can read. */
    private fun readSnapshot(file: File): NoteTagSnapshot? {
        val db = try {
            SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY)
        } catch (e: Exception) {
            return null
        }
        try {
            val tagColumns = columns(db, "tag")
            val linkColumns = columns(db, "noteTagLink")
            if (!tagColumns.containsAll(listOf("id", "name", "parent_id")) ||
                !linkColumns.containsAll(listOf("tag_id", "note_file_name", "note_sub_folder_path"))
            ) return null
            val color = if ("color" in tagColumns) "color" else "NULL"
            val priority = if ("priority" in tagColumns) "priority" else "0"
            val tags = ArrayList<TitledItem>()
            db.rawQuery("SELECT id, name, parent_id, $color, $priority FROM tag ORDER BY id", null).use { c ->
                while (c.moveToNext()) {
                    tags += TitledItem(
                        c.getLong(0),
                        c.getString(1) ?: "",
                        if (c.isNull(2)) 0L else c.getLong(2),
                        if (c.isNull(3)) null else c.getString(3),
                        if (c.isNull(4)) 0 else c.getInt(4),
                    )
                }
            }
            val links = LinkedHashSet<NoteTagLink>()
            db.rawQuery("SELECT tag_id, note_file_name, note_sub_folder_path FROM noteTagLink", null).use { c ->
                while (c.moveToNext()) {
                    if (c.isNull(0) || c.isNull(1)) continue
                    links += NoteTagLink(c.getLong(0), NoteTagKey(c.getString(1), c.getString(2) ?: ""))
                }
            }
            return NoteTagSnapshot(tags, links)
        } catch (e: Exception) {
            return null
        } finally {
            db.close()
        }
    }

    private fun columns(db: SQLiteDatabase, table: String): Set<String> =
        db.rawQuery("PRAGMA table_info($table)", null).use { c ->
            val names = HashSet<String>()
            val nameIndex = c.getColumnIndexOrThrow("name")
            while (c.moveToNext()) names += c.getString(nameIndex)
            names
        }

    /** Writes the difference from [base] to [next] into the tag file; new tags (negative ids) get file ids. */
    private fun writeChanges(file: File, base: NoteTagSnapshot, next: NoteTagSnapshot) {
        val db = SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE)
        try {
            db.beginTransaction()
            try {
                val known = base.tags.mapTo(HashSet()) { it.id }
                val ids = HashMap<Long, Long>()
                // Parents before children: each new tag's parent is known or was inserted earlier.
                var waiting = next.tags.filter { it.id !in known }
                while (waiting.isNotEmpty()) {
                    val ready = waiting.filter { it.parentId in known || it.parentId == 0L || it.parentId in ids }
                    if (ready.isEmpty()) error("Invalid tag tree")
                    for (tag in ready) {
                        val parent = ids[tag.parentId] ?: tag.parentId
                        db.execSQL(
                            "INSERT INTO tag (name, parent_id, priority) VALUES (?, ?, ?)",
                            arrayOf<Any?>(tag.name, parent, tag.priority),
                        )
                        ids[tag.id] = db.rawQuery("SELECT last_insert_rowid()", null).use { c ->
                            c.moveToFirst()
                            c.getLong(0)
                        }
                    }
                    waiting = waiting - ready.toSet()
                }
                for (link in base.links - next.links) {
                    db.execSQL(
                        "DELETE FROM noteTagLink WHERE tag_id = ? AND note_file_name = ? AND note_sub_folder_path = ?",
                        arrayOf<Any?>(link.tagId, link.key.fileName, link.key.subFolderPath),
                    )
                }
                for (link in next.links - base.links) {
                    db.execSQL(
                        "INSERT INTO noteTagLink (tag_id, note_file_name, note_sub_folder_path) VALUES (?, ?, ?)",
                        arrayOf<Any?>(ids[link.tagId] ?: link.tagId, link.key.fileName, link.key.subFolderPath),
                    )
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            db.close()
        }
    }

    companion object {
        /** A file name for the account's copy that holds no character of the account id. */
        fun fileNameFor(accountId: String): String =
            "tags-" + UUID.nameUUIDFromBytes(accountId.toByteArray(Charsets.UTF_8))
    }
}
