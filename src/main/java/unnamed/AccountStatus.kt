package unnamed

/** The sync status of one account, as the note list shows it (pull-to-refresh, status row). */
sealed interface AccountStatus

/** No synchronization is running for the account. */
object SyncIdle : AccountStatus

/** A synchronization of the account is running. */
object SyncInProgress : AccountStatus

/** The status of an account that has none recorded yet. */
@JvmField
val DefaultAccountStatus: AccountStatus = SyncIdle
