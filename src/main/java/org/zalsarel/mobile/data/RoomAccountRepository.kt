package org.zalsarel.mobile.data

import kotlinx.coroutines.flow.Flow
import unnamed.Account
import unnamed.AccountDao

class RoomAccountRepository(
    val dao: AccountDao
) : AccountRepository {
    /**
     * Looks up by id; returns null when dao has no record for it.
     */
    override suspend fun getByName(name: String): Account? = dao.findById(name)

    // Re-emits the account list whenever the "accounts" table changes.
    override fun observeAccounts(): Flow<List<Account>> {
        return dao.observeAll()
    }

    override suspend fun insertAccount(account: Account) {
        dao.upsert(account)
    }

    override suspend fun setLastSyncError(accountId: String, error: String?) {
        dao.setLastSyncError(accountId, error)
    }

    override suspend fun removeLocalData(accountId: String) {
        dao.removeLocalData(accountId)
    }
}
