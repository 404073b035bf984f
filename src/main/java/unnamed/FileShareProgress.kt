package unnamed

import java.util.UUID

/** The import of a file shared into the app. */
sealed interface FileShareProgress {
    /** True while the import runs; another share is dropped meanwhile. */
    val isBusy: Boolean
}

/** A shared file arrived and is being imported; [id] tells the imports apart. */
data class FileShareRequest(val id: UUID) : FileShareProgress {
    override val isBusy: Boolean get() = true
}
