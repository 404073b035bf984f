package unnamed

/** A note text with its encrypted blocks removed: how many were removed, and whether the last one was left unterminated. */
data class EncryptedTextResult(
    @JvmField val text: String,
    @JvmField val lockedCount: Int,
    @JvmField val unterminated: Boolean,
)
