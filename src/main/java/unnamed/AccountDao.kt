package unnamed

import kotlinx.coroutines.flow.Flow

/** The accounts DAO. */
interface AccountDao {
    suspend fun findById(id: String): Account?

    suspend fun upsert(account: Account)

    fun observeAll(): Flow<List<Account>>

    suspend fun setLastSyncError(id: String, error: String?)

    /** Where the next pull of the account's notes starts. */
    suspend fun updateCollection(id: String, collectionEtag: String?, lastModifiedEpochSeconds: Long)

    /** Deletes the account and every row stored for it, in one transaction. */
    suspend fun removeLocalData(id: String)
}
