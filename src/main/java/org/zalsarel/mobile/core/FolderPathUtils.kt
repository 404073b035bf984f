package org.zalsarel.mobile.core

/**
 * Folder (category) paths: segments joined by '/', no leading or trailing '/', "" is the root.
 */
object FolderPathUtils {
    private val reservedCharacters = "<>:\"|?*"
    private val reservedNames = setOf("CON", "PRN", "AUX", "NUL") +
        (1..9).flatMap { listOf("COM$it", "LPT$it") }

    /** Backslashes become '/', segments are trimmed and empty ones dropped: " a\\ b//c/ " gives "a/b/c". */
    @JvmStatic
    fun normalize(path: String): String =
        path.replace('\\', '/').split('/').map { it.trim() }.filter { it.isNotEmpty() }.joinToString("/")

    /** True when a segment is hidden ("." first, so also "." and "..") or a reserved device name. */
    @JvmStatic
    fun isForbidden(path: String): Boolean = path.split('/').any { segment ->
        segment.startsWith('.') || segment.substringBefore('.').uppercase() in reservedNames
    }

    /** True for a path that may not be used as a folder: forbidden, or holding a control or reserved character. */
    @JvmStatic
    fun isInvalid(path: String): Boolean =
        isForbidden(path) || path.any { it.isISOControl() || it in reservedCharacters }

    /** The folder holding [path], or null for a path at the root. */
    @JvmStatic
    fun folderPath(path: String): String? =
        normalize(path).substringBeforeLast('/', "").takeIf { it.isNotEmpty() }
}
