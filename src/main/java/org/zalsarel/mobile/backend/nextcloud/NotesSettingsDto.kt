/*
 * Holds the notes path and file suffix, both required and non-null.
 */
package org.zalsarel.mobile.backend.nextcloud

data class NotesSettingsDto(
    val notesPath: String,
    val fileSuffix: String,
)
