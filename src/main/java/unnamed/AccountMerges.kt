package unnamed

/**
 * An account as configured on import, with what the server reported for it: the Notes API version
 * chosen and the API base of the notes app. The local sync position is kept.
 */
fun mergeDiscoveredAccount(configured: Account, discovered: Account): Account =
    configured.copy(apiVersion = discovered.apiVersion, apiBasePath = discovered.apiBasePath)

/** The stored account with the server's answer of a refresh; the sync position stays as stored. */
fun mergeRefreshedAccount(stored: Account, refreshed: Account): Account =
    stored.copy(apiVersion = refreshed.apiVersion, apiBasePath = refreshed.apiBasePath)
