// Stand-in for a Nextcloud server's data: per user a file tree (notes are files under the notes folder,
// categories are sub-folders), file versions, a trash, public-link shares, and Deck boards/stacks/cards.
// Used by NextcloudStubServer; every call runs under StubStore.lock.
package org.zalsarel.stubs

import java.security.MessageDigest
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** A failed operation; the server answers with [status] (and [body], if any, as the JSON body). */
class StubError(val status: Int, message: String, val body: Any? = null) : RuntimeException(message)

/** A note as the server holds it; [path] is the user-relative file path, e.g. "/Notes/Work/Plan.md". */
data class StubNote(
    val id: Long,
    val title: String,
    val category: String,
    val content: String,
    val favorite: Boolean,
    val modified: Long,
    val etag: String,
    val readonly: Boolean,
    val path: String,
)

data class StubVersion(val timestamp: Long, val content: String)

data class StubTrashItem(val path: String, val timestamp: Long, val content: String)

data class StubShare(
    val id: Long,
    val path: String,
    val shareType: Int,
    val token: String,
    val hasPassword: Boolean,
    val expiration: String?,
    val permissions: Int,
)

data class StubCard(
    val id: Long,
    val boardId: Long,
    val stackId: Long,
    val title: String,
    val description: String,
    val order: Int,
    val archived: Boolean,
    val done: String?,
    val duedate: String?,
    val deletedAt: Long,
)

internal fun md5(bytes: ByteArray): String =
    MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

internal fun md5(text: String): String = md5(text.toByteArray(Charsets.UTF_8))

internal fun nowSeconds(): Long = System.currentTimeMillis() / 1000

/** Deck's date format, e.g. "2024-05-01T10:00:00+00:00". */
internal fun atom(epochSeconds: Long): String =
    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx").format(Instant.ofEpochSecond(epochSeconds).atOffset(ZoneOffset.UTC))

internal class StubNode(val id: Long, val isDir: Boolean) {
    var bytes = ByteArray(0)
    var mtime = System.currentTimeMillis()
    var etag = ""
    var changedAt = nowSeconds()
    var favorite = false
    var readOnly = false
}

internal class StubUser(val id: String, var password: String, var displayName: String) {
    /** "" is the root folder; "Notes/Work/Plan.md" a file. */
    val files = java.util.TreeMap<String, StubNode>()
    var notesPath = "Notes"
    var fileSuffix = ".md"
    val trash = ArrayList<TrashEntry>()
    val versions = HashMap<Long, MutableList<FileVersion>>()
}

internal class TrashEntry(val path: String, val timestamp: Long, val bytes: ByteArray, val fileId: Long, val mtime: Long)

internal class FileVersion(val timestamp: Long, val bytes: ByteArray)

internal class Share(
    val id: Long, val owner: String, val fileId: Long, val shareType: Int, var permissions: Int,
    val token: String, var passwordHash: String?, var expiration: String?, var note: String, var label: String,
    val stime: Long, val shareWith: String?,
)

internal class Board(val id: Long, val owner: String, var title: String, var color: String, var archived: Boolean,
                     var editable: Boolean, var deletedAt: Long = 0, var lastModified: Long = nowSeconds())

internal class Stack(val id: Long, val boardId: Long, var title: String, var order: Int,
                     var deletedAt: Long = 0, var lastModified: Long = nowSeconds())

internal class Card(val id: Long, var stackId: Long, var title: String, var description: String, var order: Int,
                    val owner: String, var type: String = "plain", var archived: Boolean = false, var done: String? = null,
                    var duedate: String? = null, var deletedAt: Long = 0, val createdAt: Long = nowSeconds(),
                    var lastModified: Long = nowSeconds())

class StubStore {
    val lock = Any()
    private var nextId = 100L
    private var etagCounter = 0L
    internal val users = LinkedHashMap<String, StubUser>()
    internal val shares = ArrayList<Share>()
    internal val boards = LinkedHashMap<Long, Board>()
    internal val stacks = LinkedHashMap<Long, Stack>()
    internal val cards = LinkedHashMap<Long, Card>()

    internal fun newId() = nextId++

    internal fun user(id: String): StubUser = users[id] ?: throw StubError(404, "User $id not found")

    internal fun addUser(id: String, password: String, displayName: String): StubUser {
        val user = users.getOrPut(id) { StubUser(id, password, displayName) }
        user.password = password
        user.displayName = displayName
        if (user.files[""] == null) user.files[""] = StubNode(newId(), true).also { it.etag = newEtag() }
        ensureNotesFolder(user)
        return user
    }

    // ---- files ----

    internal fun newEtag(): String = md5("${System.nanoTime()}:${etagCounter++}").substring(0, 13)

    /** Normalises a user-relative path: no leading or trailing "/", no empty, "." or ".." segments. */
    internal fun norm(path: String): String {
        val parts = path.split('/').filter { it.isNotEmpty() }
        if (parts.any { it == "." || it == ".." }) throw StubError(400, "Invalid path $path")
        return parts.joinToString("/")
    }

    internal fun parentOf(path: String) = path.substringBeforeLast('/', "")

    internal fun nameOf(path: String) = path.substringAfterLast('/')

    internal fun join(vararg parts: String) = parts.filter { it.isNotEmpty() }.joinToString("/")

    /** New ETag for the node and every folder above it; the change time moves on. */
    internal fun touch(user: StubUser, path: String, node: StubNode?) {
        node?.etag = newEtag()
        node?.changedAt = nowSeconds()
        var p = path
        while (p.isNotEmpty()) {
            p = parentOf(p)
            user.files[p]?.etag = newEtag()
        }
    }

    internal fun subtree(user: StubUser, path: String): List<String> =
        user.files.keys.filter { path.isEmpty() || it == path || it.startsWith("$path/") }

    internal fun mkdirs(user: StubUser, path: String) {
        var current = ""
        for (segment in path.split('/').filter { it.isNotEmpty() }) {
            current = join(current, segment)
            val node = user.files[current]
            if (node == null) {
                StubNode(newId(), true).also { user.files[current] = it; touch(user, current, it) }
            } else if (!node.isDir) {
                throw StubError(409, "$current is a file")
            }
        }
    }

    /** WebDAV MKCOL: 405 when it exists, 409 when the parent is missing. */
    internal fun mkcol(user: StubUser, path: String) {
        if (user.files.containsKey(path)) throw StubError(405, "The resource you tried to create already exists")
        if (user.files[parentOf(path)]?.isDir != true) throw StubError(409, "Parent node does not exist")
        StubNode(newId(), true).also { user.files[path] = it; touch(user, path, it) }
    }

    /** Writes a file; the previous content, when different, is kept as a version. Returns (node, created). */
    internal fun writeFile(user: StubUser, path: String, bytes: ByteArray, mtimeMillis: Long? = null): Pair<StubNode, Boolean> {
        if (path.isEmpty()) throw StubError(409, "Cannot write the root folder")
        if (user.files[parentOf(path)]?.isDir != true) throw StubError(409, "Parent folder ${parentOf(path)} does not exist")
        val existing = user.files[path]
        if (existing != null) {
            if (existing.isDir) throw StubError(409, "$path is a folder")
            if (!existing.bytes.contentEquals(bytes)) {
                user.versions.getOrPut(existing.id) { ArrayList() }.add(FileVersion(existing.mtime / 1000, existing.bytes))
            }
            existing.bytes = bytes
            existing.mtime = mtimeMillis ?: System.currentTimeMillis()
            touch(user, path, existing)
            return existing to false
        }
        val node = StubNode(newId(), false)
        node.bytes = bytes
        node.mtime = mtimeMillis ?: System.currentTimeMillis()
        user.files[path] = node
        touch(user, path, node)
        return node to true
    }

    /** Deletes a file or folder; every deleted file goes to the trash with the same timestamp. */
    internal fun delete(user: StubUser, path: String) {
        if (path.isEmpty()) throw StubError(403, "Cannot delete the root folder")
        user.files[path] ?: throw StubError(404, "File with name $path could not be located")
        val timestamp = nowSeconds()
        for (key in subtree(user, path)) {
            val node = user.files.remove(key) ?: continue
            // Each deleted file becomes its own trash entry and deleted folders leave none, unlike
            // Nextcloud, whose trash bin keeps a deleted folder as one item named with a ".d" and
            // timestamp suffix.
            if (!node.isDir) user.trash.add(TrashEntry(key, timestamp, node.bytes, node.id, node.mtime))
        }
        touch(user, path, null)
    }

    /** WebDAV MOVE/COPY. Returns true when an existing target was replaced. */
    internal fun transfer(user: StubUser, from: String, to: String, overwrite: Boolean, copy: Boolean): Boolean {
        if (from.isEmpty() || to.isEmpty()) throw StubError(403, "Cannot move or copy the root folder")
        user.files[from] ?: throw StubError(404, "File with name $from could not be located")
        if (to == from || to.startsWith("$from/")) throw StubError(409, "Cannot move or copy a node into itself")
        if (user.files[parentOf(to)]?.isDir != true) throw StubError(409, "The destination node is not found")
        val replaced = user.files.containsKey(to)
        if (replaced && !overwrite) throw StubError(412, "The destination node already exists, and the overwrite header is set to false")
        if (replaced) {
            subtree(user, to).forEach { user.files.remove(it) }
        }
        for (key in subtree(user, from)) {
            val node = user.files[key]!!
            val target = to + key.substring(from.length)
            if (copy) {
                user.files[target] = StubNode(newId(), node.isDir).also {
                    it.bytes = node.bytes; it.mtime = node.mtime; it.favorite = node.favorite; it.etag = newEtag()
                }
            } else {
                user.files.remove(key)
                user.files[target] = node
            }
        }
        touch(user, to, user.files[to])
        if (!copy) touch(user, from, null)
        return replaced
    }

    // ---- notes ----

    private val noteExtensions = listOf("md", "txt", "org", "markdown", "note")

    internal fun notesRoot(user: StubUser) = norm(user.notesPath)

    internal fun ensureNotesFolder(user: StubUser) = mkdirs(user, notesRoot(user))

    private fun isNotePath(user: StubUser, path: String): Boolean {
        val root = notesRoot(user)
        val relative = when {
            root.isEmpty() -> path
            path.startsWith("$root/") -> path.substring(root.length + 1)
            else -> return false
        }
        if (relative.split('/').any { it.startsWith(".") }) return false
        val name = nameOf(path)
        val extension = name.substringAfterLast('.', "").lowercase()
        return extension.isNotEmpty() && (extension in noteExtensions || ".$extension" == user.fileSuffix.lowercase())
    }

    internal fun noteOf(user: StubUser, path: String, node: StubNode): StubNote {
        val relative = path.removePrefix(notesRoot(user)).removePrefix("/")
        val title = nameOf(relative).substringBeforeLast('.')
        val category = parentOf(relative)
        val content = String(node.bytes, Charsets.UTF_8)
        val modified = node.mtime / 1000
        val etag = md5(listOf(node.id, title, category, modified, node.favorite, node.readOnly, content).joinToString("\n"))
        return StubNote(node.id, title, category, content, node.favorite, modified, etag, node.readOnly, "/$path")
    }

    /** Every note with its file node, ordered by id. */
    internal fun allNotes(user: StubUser): List<Pair<StubNote, StubNode>> =
        user.files.entries.filter { !it.value.isDir && isNotePath(user, it.key) }
            .map { noteOf(user, it.key, it.value) to it.value }
            .sortedBy { it.first.id }

    internal fun findNote(user: StubUser, id: Long): Pair<String, StubNode>? =
        user.files.entries.firstOrNull { it.value.id == id && !it.value.isDir && isNotePath(user, it.key) }
            ?.let { it.key to it.value }

    private fun sanitize(name: String) = name.replace(Regex("[*|/\\\\:\"<>?\\p{Cntrl}]"), "").trim().trimStart('.').trim().take(200)

    private fun titleFor(title: String?, content: String): String {
        val given = sanitize(title ?: "")
        if (given.isNotEmpty()) return given
        val firstLine = content.lineSequence().map { it.trim().trimStart('#').trim() }.firstOrNull { it.isNotEmpty() } ?: ""
        return sanitize(firstLine.take(100)).ifEmpty { "New note" }
    }

    internal fun sanitizeCategory(category: String?) =
        (category ?: "").split('/').map { sanitize(it) }.filter { it.isNotEmpty() }.joinToString("/")

    private fun uniquePath(user: StubUser, dir: String, title: String, suffix: String, self: String?): String {
        var n = 1
        while (true) {
            val path = join(dir, if (n == 1) "$title$suffix" else "$title ($n)$suffix")
            if (!user.files.containsKey(path) || path == self) return path
            n++
        }
    }

    internal fun etagMatches(header: String, etag: String) =
        header.split(',').map { it.trim().removePrefix("W/").trim('"') }.any { it == "*" || it == etag }

    internal fun createNote(user: StubUser, title: String?, content: String, category: String?, modified: Long?, favorite: Boolean): StubNote {
        ensureNotesFolder(user)
        val dir = join(notesRoot(user), sanitizeCategory(category))
        mkdirs(user, dir)
        val path = uniquePath(user, dir, titleFor(title, content), user.fileSuffix, null)
        val (node, _) = writeFile(user, path, content.toByteArray(Charsets.UTF_8), modified?.takeIf { it > 0 }?.times(1000))
        node.favorite = favorite
        return noteOf(user, path, node)
    }

    /** Notes API update; null fields stay. 404 unknown, 412 If-Match mismatch (body: the note), 403 read-only. */
    internal fun updateNote(user: StubUser, id: Long, title: String?, content: String?, category: String?, modified: Long?,
                            favorite: Boolean?, ifMatch: String?): StubNote {
        val (oldPath, node) = findNote(user, id) ?: throw StubError(404, "Note not found")
        val current = noteOf(user, oldPath, node)
        if (ifMatch != null && !etagMatches(ifMatch, current.etag)) {
            throw StubError(412, "The note has been changed on the server", current)
        }
        val newContent = content ?: current.content
        val newCategory = if (category != null) sanitizeCategory(category) else current.category
        val newTitle = if (title != null) titleFor(title, newContent) else current.title
        if (node.readOnly && (newContent != current.content || newCategory != current.category || newTitle != current.title)) {
            throw StubError(403, "The note is read-only")
        }
        var path = oldPath
        if (newCategory != current.category || newTitle != current.title) {
            val dir = join(notesRoot(user), newCategory)
            mkdirs(user, dir)
            val target = uniquePath(user, dir, newTitle, "." + nameOf(oldPath).substringAfterLast('.'), oldPath)
            if (target != oldPath) {
                transfer(user, oldPath, target, overwrite = false, copy = false)
                path = target
            }
        }
        val mtime = modified?.takeIf { it > 0 }?.times(1000)
        if (newContent != current.content) {
            writeFile(user, path, newContent.toByteArray(Charsets.UTF_8), mtime)
        } else if (mtime != null && modified != current.modified) {
            node.mtime = mtime
            touch(user, path, node)
        }
        if (favorite != null && favorite != node.favorite) {
            node.favorite = favorite
            node.changedAt = nowSeconds()
        }
        return noteOf(user, path, node)
    }

    internal fun setSettings(user: StubUser, notesPath: String?, fileSuffix: String?) {
        if (notesPath != null) {
            user.notesPath = runCatching { norm(notesPath) }.getOrDefault("").ifEmpty { "Notes" }
            ensureNotesFolder(user)
        }
        if (fileSuffix != null) {
            user.fileSuffix = if (Regex("^\\.[A-Za-z0-9_-]{1,10}$").matches(fileSuffix)) fileSuffix else ".md"
        }
    }

    // ---- trash and versions ----

    internal fun restoreTrashed(user: StubUser, fileName: String, timestamp: Long): Boolean {
        val wanted = runCatching { norm(fileName) }.getOrNull() ?: return false
        val entry = user.trash.firstOrNull {
            it.timestamp == timestamp && (it.path == wanted || nameOf(it.path) == nameOf(wanted) ||
                "${nameOf(it.path)}.d$timestamp" == nameOf(wanted))
        } ?: return false
        mkdirs(user, parentOf(entry.path))
        var target = entry.path
        if (user.files.containsKey(target)) {
            val base = nameOf(target).substringBeforeLast('.')
            val ext = nameOf(target).substringAfterLast('.', "")
            var n = 1
            do {
                target = join(parentOf(entry.path), "$base (restored${if (n > 1) " $n" else ""})" + (if (ext.isEmpty()) "" else ".$ext"))
                n++
            } while (user.files.containsKey(target))
        }
        val idTaken = user.files.values.any { it.id == entry.fileId }
        val node = StubNode(if (idTaken) newId() else entry.fileId, false)
        node.bytes = entry.bytes
        node.mtime = entry.mtime
        user.files[target] = node
        touch(user, target, node)
        user.trash.remove(entry)
        return true
    }

    // ---- deck ----

    internal fun board(user: StubUser, id: Long): Board =
        boards[id]?.takeIf { it.owner == user.id } ?: throw StubError(404, "Board not found")

    internal fun stack(user: StubUser, boardId: Long, stackId: Long): Stack {
        board(user, boardId)
        return stacks[stackId]?.takeIf { it.boardId == boardId && it.deletedAt == 0L } ?: throw StubError(404, "Stack not found")
    }

    internal fun card(user: StubUser, boardId: Long, cardId: Long): Card {
        board(user, boardId)
        val card = cards[cardId] ?: throw StubError(404, "Card not found")
        if (stacks[card.stackId]?.boardId != boardId) throw StubError(404, "Card not found")
        return card
    }

    internal fun cardView(card: Card) = StubCard(card.id, stacks[card.stackId]?.boardId ?: 0, card.stackId, card.title,
        card.description, card.order, card.archived, card.done, card.duedate, card.deletedAt)
}
