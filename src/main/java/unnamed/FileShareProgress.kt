package unnamed

import java.util.UUID
import org.zalsarel.mobile.data.SharedAttachment

/** The import of a file shared into the app. */
sealed interface FileShareProgress {
    /** True while the import runs; another share is dropped meanwhile. */
    val isBusy: Boolean
}

/** A shared file arrived and is being imported; [id] tells the imports apart. */
data class FileShareRequest(val id: UUID) : FileShareProgress {
    override val isBusy: Boolean get() = true
}

/** The shared file, copied into the pending shares, waiting for the note it goes to. */
data class SharedFile(val id: UUID, val attachment: SharedAttachment, val displayName: String, val sizeBytes: Long) : FileShareProgress {
    override val isBusy: Boolean get() = false
}

/** The shared file could not be copied: too large, no read grant ([message] null), or [message]. */
data class FileShareFailed(val id: UUID, val tooLarge: Boolean, val message: String?) : FileShareProgress {
    override val isBusy: Boolean get() = false
}
