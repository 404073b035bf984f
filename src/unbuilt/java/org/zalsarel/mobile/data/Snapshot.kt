package org.zalsarel.mobile.data

import unnamed.NoteTagKey
import unnamed.NoteTagLink
import unnamed.NoteTagSnapshot
import unnamed.TitledItem

/**
 * Built from the mirror tables alone; pending operations are not applied on top.
 */
internal suspend fun RoomNoteTagRepository.snapshot(accountId: String): NoteTagSnapshot {
    val tags = tagDao.tags(accountId)
    val links = tagDao.links(accountId)
    return NoteTagSnapshot(
        tags.map { TitledItem(it.id, it.name, it.parentId, it.color, it.priority) },
        links.map { NoteTagLink(it.tagId, NoteTagKey(it.fileName, it.subFolderPath)) },
    )
}
