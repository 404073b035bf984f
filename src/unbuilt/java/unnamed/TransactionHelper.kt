/*
 * Declares transaction hooks on a DatabaseConnection: whether a continuation runs inside a
 * transaction, and running a block within one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.room.Transactor.SQLiteTransactionType
import kotlin.coroutines.jvm.internal.SuspendLambda

interface TransactionHelper : DatabaseConnection {

    fun isInTransaction(continuation: CoroutineContinuation): Boolean?

    fun withTransaction(type: SQLiteTransactionType, block: ComposeFunction2, lambda: SuspendLambda): Any?
}
