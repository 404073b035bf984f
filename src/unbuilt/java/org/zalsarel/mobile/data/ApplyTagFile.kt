package org.zalsarel.mobile.data

import unnamed.FileStateRecord
import unnamed.NoteTagSnapshot
import unnamed.PendingOperationRow
import unnamed.TreeOpApplier
import unnamed.toTreeOperation

internal suspend fun RoomNoteTagRepository.applyTagFile(
    accountId: String,
    completedOperationIds: List<Long>,
    base: NoteTagSnapshot,
    etag: String?,
    writable: Boolean,
) {
    // An account that no longer exists gets no mirror or file state, and the call returns without
    // touching anything.
    if (database.accountDao().findById(accountId) == null) return
    // Completed operations are deleted in batches of at most 900 ids per statement.
    completedOperationIds.chunked(900).forEach { ids -> tagDao.deletePendingOperations(ids) }
    // Only operations still pending after the deletion are replayed over the base, so unsent local
    // edits stay visible in the mirror.
    val pendingOperations = tagDao.pendingTagOperations(accountId)
        .mapNotNull(PendingOperationRow::toTreeOperation)
    val merged = TreeOpApplier.applyOperations(base, pendingOperations)
    replaceMirror(accountId, merged)
    tagDao.insertFileState(FileStateRecord(accountId, "AVAILABLE", etag, writable, null))
}
