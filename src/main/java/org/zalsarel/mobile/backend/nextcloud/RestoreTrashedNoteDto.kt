package org.zalsarel.mobile.backend.nextcloud

/** Result of restoring a trashed note. */
internal data class RestoreTrashedNoteDto(
    val result: Boolean = false,
)
