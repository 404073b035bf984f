/*
 * Bundles a note's title, content, category, modified time and favorite flag, none nullable.
 */
package org.zalsarel.mobile.backend.nextcloud

data class NoteWriteDto(
    val title: String,
    val content: String,
    val category: String,
    val modified: Long,
    val favorite: Boolean,
)
