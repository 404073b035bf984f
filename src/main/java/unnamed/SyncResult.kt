package unnamed

/** The outcome of one synchronization of an account. */
sealed interface SyncResult

/** Everything was pulled and pushed. */
object SyncSuccess : SyncResult

/** A transient failure: the sync is tried again later. */
data class SyncRetryable(val error: Exception) : SyncResult

/** The sync ran but needs the user: a conflict, a missing note, lost access, a full server. */
data class UserActionRequiredError(val error: Exception) : SyncResult

/** Any other failure. */
data class SyncFailure(val error: Exception) : SyncResult
