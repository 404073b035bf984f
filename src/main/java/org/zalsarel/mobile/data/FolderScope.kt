package org.zalsarel.mobile.data

/**
 * The folder a note search is limited to: [path] itself, and with [recursive] its subfolders.
 * [includeRoot] with [recursive] on the root "" means every folder, so no limit.
 */
data class FolderScope(
    val path: String,
    val includeRoot: Boolean,
    val recursive: Boolean,
)
