package unnamed

/**
 * Account-level calls of a notes backend: what the server offers for an account, and the changes
 * since the last pull.
 */
interface AccountBackend {
    /** The account with the notes API the server offers (version and base path) filled in. */
    suspend fun discoverAccount(account: Account): Account

    /** The notes changed since [request]; [PullResult.empty] when nothing changed. */
    suspend fun pull(account: Account, request: PullRequest): PullResult?
}
