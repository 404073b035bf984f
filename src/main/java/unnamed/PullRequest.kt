package unnamed

/**
 * Where a pull of an account's notes starts: the [PullResult] values of the last pull
 * ([collectionEtag] null and [lastModifiedEpochSeconds] 0 for a first pull).
 */
data class PullRequest(
    val lastModifiedEpochSeconds: Long,
    val collectionEtag: String?,
)
