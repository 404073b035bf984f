package org.zalsarel.mobile.data

internal suspend fun RoomNoteTagRepository.recordError(
    accountId: String,
    message: String?,
) {
    // Without a stored file state the error is dropped; otherwise only the error field changes.
    val fileState = tagDao.fileState(accountId) ?: return
    tagDao.insertFileState(fileState.copy(error = message))
}
