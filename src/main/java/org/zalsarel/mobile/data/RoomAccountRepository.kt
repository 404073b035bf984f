package org.zalsarel.mobile.data

import unnamed.Account
import unnamed.AccountRowMapper
import unnamed.DatabaseHelper
import unnamed.EntryRecord
import unnamed.createFlow
import unnamed.toAccount

class RoomAccountRepository(
    val dao: DatabaseHelper
) {
    /**
     * Looks up by name; returns null when dao has no record for it.
     */
    suspend fun get(name: String): Account? {
        val e = dao.readValue(name)
        return if (e != null) {
            e.toAccount()
        } else {
            null
        }
    }

    // Re-emits the account list whenever the "accounts" table changes.
    fun observeAccounts(): AccountListFlow {
        return AccountListFlow(
            createFlow(
                dao.database,
                arrayOf("accounts"),
                AccountRowMapper(3)
            )
        )
    }

    suspend fun insertAccount(account: Account) {
        // Arguments are positional, so their order must match EntryRecord's constructor; two
        // same-typed fields swapped would still compile.
        dao.saveRecord(
            EntryRecord(
                account.accountName,
                account.accountIcon,
                account.balance,
                account.currency,
                account.accountType,
                account.accountColor,
                account.isDefault,
                account.sortOrder,
                account.createdAt,
                account.updatedAt
            )
        )
    }
}
