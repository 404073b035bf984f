package org.zalsarel.mobile.data

import org.zalsarel.mobile.core.NoteTagAvailability
import unnamed.FileStateRecord

internal suspend fun RoomNoteTagRepository.markUnavailable(
    accountId: String,
    availability: NoteTagAvailability,
    message: String?,
) {
    if (database.accountDao().findById(accountId) == null) return
    // Tags and links are dropped but pending operations are kept; the stored state has no etag and
    // is read-only.
    tagDao.clearLinks(accountId)
    tagDao.clearTags(accountId)
    tagDao.insertFileState(
        FileStateRecord(
            accountId = accountId,
            state = availability.name,
            etag = null,
            writable = false,
            error = message,
        ),
    )
}
