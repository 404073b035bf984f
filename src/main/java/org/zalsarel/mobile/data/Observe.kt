/*
 * Combines an optional file state record with tag rows and link rows into one NoteTagObservation
 * snapshot.
 */
package org.zalsarel.mobile.data

import unnamed.FileStateRecord
import unnamed.LinkRow
import unnamed.NoteTagKey
import unnamed.NoteTagObservation
import unnamed.TagRow
import unnamed.TitledItem
import unnamed.toNoteTagAvailability

internal fun observeMerged(
    fileState: FileStateRecord?,
    tags: List<TagRow>,
    links: List<LinkRow>,
): NoteTagObservation {
    val availability = fileState?.state.toNoteTagAvailability()
    // A missing file state counts as not writable.
    val writable = fileState?.writable ?: false
    val tagList = tags.map { TitledItem(it.id, it.name, it.parentId, it.color, it.priority) }
    // Keys combine file name and subfolder path, and repeated tag ids under one key collapse into
    // a single set entry.
    val linkMap = links
        .groupBy({ NoteTagKey(it.fileName, it.subFolderPath) }, { it.tagId })
        .mapValues { (_, tagIds) -> tagIds.toSet() }
    return NoteTagObservation(availability, writable, tagList, linkMap, fileState?.error)
}
