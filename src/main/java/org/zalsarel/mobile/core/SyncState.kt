package org.zalsarel.mobile.core

/** Sync state of a stored note; stored in the notes table by name. */
enum class SyncState {
    SYNCHRONIZED,
    LOCALLY_CREATED,
    LOCALLY_MODIFIED,
    PENDING_DELETION,
    CONFLICT,
    READ_ONLY_CONFLICT,
    REMOTE_MISSING,
    FAILED,
}
