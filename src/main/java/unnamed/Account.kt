package unnamed

/**
 * A stored account: one row of the accounts table. ssoAccountName names the account in the
 * single-sign-on store; apiVersion and apiBasePath are the notes API the server offers;
 * collectionEtag and lastModifiedEpochSeconds are where the last pull stopped.
 */
data class Account(
    val id: String,
    val displayName: String,
    val serverUrl: String,
    val ssoAccountName: String,
    val userId: String,
    val apiVersion: String? = null,
    val collectionEtag: String? = null,
    val lastModifiedEpochSeconds: Long = 0L,
    val lastSyncError: String? = null,
    val apiBasePath: String? = null,
)
