/*
 * Wraps a NoteDao.duplicateNotes call in a suspending block that holds its arguments, so the call
 * can run later.
 */
package org.zalsarel.mobile.data

import unnamed.NoteTransactions

private class DuplicateNotesBlock(
  private val transactions: NoteTransactions,
  private val accountId: String,
  private val localIds: List<String>,
  private val modifiedAtEpochSeconds: Long,
) : suspend () -> Any? {
  /**
   * Returns whatever NoteDao.duplicateNotes returns, typed as Any?.
   */
  override suspend fun invoke(): Any? = NoteDao.duplicateNotes(
    transactions = transactions,
    accountId = accountId,
    localIds = localIds,
    modifiedAtEpochSeconds = modifiedAtEpochSeconds,
  )
}
