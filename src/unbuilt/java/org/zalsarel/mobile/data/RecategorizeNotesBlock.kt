/*
 * Wraps NoteDao.recategorizeNotes for one account in a deferred suspending block and passes the
 * categories map on unchanged.
 */
package org.zalsarel.mobile.data

import unnamed.NoteTransactions

private class RecategorizeNotesBlock(
  private val transactions: NoteTransactions,
  private val accountId: String,
  private val categories: Map<String, String>,
) : suspend () -> Any? {
  override suspend fun invoke(): Any? = NoteDao.recategorizeNotes(
    transactions = transactions,
    accountId = accountId,
    categories = categories,
  )
}
