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

/** An account is being imported (added or reconnected). */
object Importing : AccountStatus

/** Adding or reconnecting an account failed; [message] is shown to the user. */
data class ImportError(val message: String, val details: String?) : AccountStatus

/** The server refused the account's credentials: the account must be reconnected. */
data class AuthRequiredFailure(val message: String) : AccountStatus

/** The account no longer exists on the server or in the Files app. */
data class AccountRemovedFailure(val message: String) : AccountStatus

/** Any other failure; [details] is the sanitized cause chain for the diagnostics. */
data class GenericFailure(val message: String, val details: String?) : AccountStatus
