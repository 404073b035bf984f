package unnamed

/**
 * What the server allows for public links: whether they are [enabled], whether a password is
 * [passwordEnforced], and the shortest password it accepts ([minPasswordLength], null if unknown).
 */
data class SharePolicy(val enabled: Boolean, val passwordEnforced: Boolean, val minPasswordLength: Int?)

/** A note's public link share: its server [id], its [url], whether it has a password. */
data class NoteShare(val id: String, val url: String, val passwordProtected: Boolean, val policy: SharePolicy)

/** A note's sharing state: the server's [policy] and the note's public link [share], if any. */
data class NoteShareInfo(val policy: SharePolicy, val share: NoteShare?)

/** A change of a public link share: its new [password] (null or empty removes it). */
data class ShareUpdate(val password: String?)
