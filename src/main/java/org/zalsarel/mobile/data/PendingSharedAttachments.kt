package org.zalsarel.mobile.data

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/** A file shared into the app and kept until it is put into a note: [file] in its own [dir]. */
data class SharedAttachment(val dir: File, val file: File, val mimeType: String)

/**
 * Stores shared attachments under root, one directory per account. Each attachment sits in its own
 * subdirectory next to a two-line metadata file.
 */
class PendingSharedAttachments(private val root: File) {
    fun getAttachmentDir(accountId: String) = root.resolve(accountId)

    /** The account's saved attachments, in no particular order. */
    fun listAttachments(accountId: String): List<SharedAttachment> =
        // A missing or unreadable directory has no attachments; hidden (staging) directories are skipped.
        (getAttachmentDir(accountId).listFiles() ?: emptyArray())
            .filter { it.isDirectory && !it.name.startsWith('.') }
            .mapNotNull { dir ->
                // A directory whose metadata cannot be read, or whose file is gone, is skipped.
                val lines = runCatching { dir.resolve("metadata").readLines() }.getOrNull()
                if (lines == null || lines.size != 2) return@mapNotNull null
                SharedAttachment(dir, dir.resolve(lines[0]), lines[1]).takeIf { it.file.isFile }
            }

    suspend fun clear(accountId: String) = withContext(Dispatchers.IO) {
        getAttachmentDir(accountId).deleteRecursively()
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun save(fileName: String, id: UUID, mimeType: String, accountId: String, open: () -> InputStream, limit: Long): SharedAttachment = withContext(Dispatchers.IO) {
        // Only letters, digits, '_' and '-' with one optional extension are allowed, so the name
        // cannot hold a separator and always resolves inside tmp.
        require(fileName.matches(Regex("[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9]+)?")))
        val dir = getAttachmentDir(accountId).also {
            check(it.isDirectory || it.mkdirs())
        }
        // Written into a hidden staging directory first, then renamed into place
        val tmp = dir.resolve(".${id}")
        val finalDir = dir.resolve(id.toString())
        // Fails if the staging directory already exists, for example when an id is reused.
        check(tmp.mkdir())
        try {
            val file = tmp.resolve(fileName)
            open().use { stream ->
                FileOutputStream(file).use { out ->
                    val buffer = ByteArray(8192)
                    var totalWritten = 0L
                    while (true) {
                        coroutineContext.ensureActive()
                        val read = stream.read(buffer)
                        if (read == -1) {
                            break
                        }
                        totalWritten += read
                        // Checked before writing, so at most limit bytes reach disk; exactly limit
                        // bytes is accepted.
                        if (totalWritten > limit) {
                            throw SharedAttachmentTooLargeException()
                        }
                        out.write(buffer, 0, read)
                    }
                }
            }
            tmp.resolve("metadata").writeText(fileName + "\n" + mimeType)
            check(tmp.renameTo(finalDir))
            SharedAttachment(finalDir, finalDir.resolve(fileName), mimeType)
        } finally {
            // After a successful rename tmp no longer exists; on failure this removes partial
            // files.
            tmp.deleteRecursively()
        }
    }
}
