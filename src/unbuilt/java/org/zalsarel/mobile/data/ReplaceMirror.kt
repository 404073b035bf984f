package org.zalsarel.mobile.data

import unnamed.LinkRow
import unnamed.NoteTagSnapshot
import unnamed.TagRow

internal suspend fun RoomNoteTagRepository.replaceMirror(
    accountId: String,
    snapshot: NoteTagSnapshot,
) {
    // Links are cleared before tags and tags inserted before links; pending operations and file
    // state are left as they are.
    tagDao.clearLinks(accountId)
    tagDao.clearTags(accountId)
    tagDao.insertTags(
        snapshot.tags.map { tag -> TagRow(accountId, tag.id, tag.name, tag.parentId, tag.color, tag.priority) },
    )
    tagDao.insertLinks(
        snapshot.links.map { LinkRow(accountId, it.tagId, it.key.fileName, it.key.subFolderPath) },
    )
}
