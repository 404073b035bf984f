/*
 * Wraps a list of trashed notes, defaulting to empty when absent.
 */
package org.zalsarel.mobile.backend.nextcloud

internal data class TrashedNotesDto(
    val notes: List<TrashedNoteDto> = emptyList(),
)
