package org.zalsarel.mobile.data

import kotlinx.coroutines.flow.Flow
import unnamed.Account

/** The stored accounts. */
interface AccountRepository {
    /** The account with the id [name], or null. */
    suspend fun getByName(name: String): Account?

    /** All accounts, sorted by display name; emits again on every change. */
    fun observeAccounts(): Flow<List<Account>>

    /** Stores the account, replacing a stored one with the same id. */
    suspend fun insertAccount(account: Account)

    suspend fun setLastSyncError(accountId: String, error: String?)

    /** Deletes the account with its notes, conflicts, diagnostics and tags. */
    suspend fun removeLocalData(accountId: String)
}
