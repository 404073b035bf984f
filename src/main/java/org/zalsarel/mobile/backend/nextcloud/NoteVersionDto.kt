/*
 * Carries one note version: a numeric timestamp, its readable label, and data, all nullable.
 */
package org.zalsarel.mobile.backend.nextcloud

data class NoteVersionDto(
    val timestamp: Long? = null,
    val humanReadableTimestamp: String? = null,
    val data: String? = null,
)
