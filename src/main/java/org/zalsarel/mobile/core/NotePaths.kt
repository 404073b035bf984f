package org.zalsarel.mobile.core

import java.security.MessageDigest

/** Paths of note files inside a notes folder. */
object NotePaths {
    /** A stable positive id for a file path: the first eight bytes of its SHA-256. */
    @JvmStatic
    fun pathId(path: String): Long {
        val digest = MessageDigest.getInstance("SHA-256").digest(path.toByteArray(Charsets.UTF_8))
        var id = 0L
        for (i in 0 until 8) id = (id shl 8) or (digest[i].toLong() and 0xff)
        return id and Long.MAX_VALUE
    }

    /** Hex SHA-256 of a file's bytes, to notice a file changed by someone else. */
    @JvmStatic
    fun hashOf(bytes: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    /** The file name without folder and extension: "a/b/Note.md" gives "Note". */
    @JvmStatic
    fun baseName(path: String): String = path.substringAfterLast('/').substringBeforeLast('.')

    /** [name] inside [folder]; the root folder is "". */
    @JvmStatic
    fun join(folder: String, name: String): String = if (folder.isEmpty()) name else "$folder/$name"
}
