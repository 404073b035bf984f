package org.zalsarel.mobile.backend.nextcloud

// Unlike [RemoteNoteDto], every field here is optional.
internal data class TrashedNoteDto(
    val noteName: String? = null,
    val fileName: String? = null,
    val timestamp: Long? = null,
    val dateString: String? = null,
    val data: String? = null,
)
