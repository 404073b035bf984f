package org.zalsarel.mobile

/**
 * Why copying, moving or duplicating notes failed (written from its callers: FailureFinder,
 * TransferFailureMessage, DuplicateNotesCheck). primaryFlag: a copy; secondaryFlag: nothing was
 * changed (rejected) rather than an error thrown. TransferFailureMessage reads the ordinal: a
 * rejected move, a rejected copy, then the storage failures.
 */
enum class NoteTransferFailure(val primaryFlag: Boolean, val secondaryFlag: Boolean) {
    MOVE_REJECTED(false, true),
    COPY_REJECTED(true, true),
    MOVE_STORAGE_FAILED(false, false),
    COPY_STORAGE_FAILED(true, false);

    companion object {
        @JvmField val ENTRIES: List<NoteTransferFailure> = entries

        fun findMatching(copy: Boolean, zeroChanged: Boolean): NoteTransferFailure = FailureFinder.findMatching(copy, zeroChanged)
    }
}
