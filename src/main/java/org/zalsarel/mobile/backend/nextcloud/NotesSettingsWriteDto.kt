/*
 * Carries the notes path and file suffix as optional values, each null unless given.
 */
package org.zalsarel.mobile.backend.nextcloud

data class NotesSettingsWriteDto(
    val notesPath: String? = null,
    val fileSuffix: String? = null,
)
