package org.zalsarel.mobile.data

/**
 * Removes everything stored for the account, including pending operations not yet sent.
 */
internal suspend fun RoomNoteTagRepository.reset(accountId: String) {
    tagDao.clearLinks(accountId)
    tagDao.clearTags(accountId)
    tagDao.clearPendingOperations(accountId)
    tagDao.clearFileState(accountId)
}
