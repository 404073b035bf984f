package unnamed

/**
 * What a pull of an account's notes brought: every note on the server ([RemoteNote] with only the
 * id for notes unchanged since the last pull), and where the next pull starts. [empty] means
 * nothing changed since the last pull, so [notes] is empty and nothing is to be applied.
 */
data class PullResult(
    val notes: List<RemoteNote>,
    val collectionEtag: String?,
    val lastModifiedEpochSeconds: Long,
    val empty: Boolean,
)
