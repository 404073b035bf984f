/*
 * Wraps NoteDao.transferNotes in a deferred suspending block that carries the account, note ids,
 * target category, copy flag and modification timestamp.
 */
package org.zalsarel.mobile.data

import unnamed.NoteTransactions

private class TransferNotesBlock(
  private val transactions: NoteTransactions,
  private val accountId: String,
  private val localIds: List<String>,
  private val category: String,
  private val copy: Boolean,
  private val modifiedAtEpochSeconds: Long,
) : suspend () -> Any? {
  /**
   * Forwards the copy flag unchanged; NoteDao decides what it does.
   */
  override suspend fun invoke(): Any? = NoteDao.transferNotes(
    transactions = transactions,
    accountId = accountId,
    localIds = localIds,
    category = category,
    copy = copy,
    modifiedAtEpochSeconds = modifiedAtEpochSeconds,
  )
}
