package org.zalsarel.mobile

import java.io.File
import java.util.UUID
import org.zalsarel.mobile.data.NoteTagRepository
import unnamed.SyncStore

/**
 * The local copies of the accounts' desktop tag files, one `<fileNameFor(accountId)>.sqlite` per
 * account in [directory], and what they are mirrored into.
 */
class CacheStore(
    val repository: NoteTagRepository,
    val backend: SyncStore,
    val directory: File,
) {
    companion object {
        /** A file name for the account's copy that holds no character of the account id. */
        fun fileNameFor(accountId: String): String =
            "tags-" + UUID.nameUUIDFromBytes(accountId.toByteArray(Charsets.UTF_8))
    }
}
