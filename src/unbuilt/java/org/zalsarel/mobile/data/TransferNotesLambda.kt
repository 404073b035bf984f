package org.zalsarel.mobile.data

/**
 * Suspend block used by [NoteDao_Impl] for transferNotes: it hands the arguments to the shared
 * transfer implementation and returns its result.
 */
internal fun transferNotesLambda(
    noteDao: NoteDao_Impl,
    accountId: String,
    localIds: List<String>,
    category: String,
    copy: Boolean,
    modifiedAtEpochSeconds: Long,
): suspend () -> Any? = {
    NoteTransfers.transferNotes(noteDao, accountId, localIds, category, copy, modifiedAtEpochSeconds)
}
