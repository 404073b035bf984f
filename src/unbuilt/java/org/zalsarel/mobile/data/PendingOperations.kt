package org.zalsarel.mobile.data

import unnamed.PendingOperationRow

/**
 * Returns raw rows, including any that toTreeOperation would map to null and applyTagFile would
 * skip.
 */
internal suspend fun RoomNoteTagRepository.pendingOperations(accountId: String): List<PendingOperationRow> =
    tagDao.pendingTagOperations(accountId)
