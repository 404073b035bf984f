package org.zalsarel.mobile.data

import unnamed.FileStateRecord

/**
 * Returns null when no file state row is stored for the account.
 */
internal suspend fun RoomNoteTagRepository.fileState(accountId: String): FileStateRecord? =
    tagDao.fileState(accountId)
