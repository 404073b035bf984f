package org.zalsarel.mobile.data

import kotlinx.coroutines.flow.Flow
import org.zalsarel.mobile.core.NoteTagAvailability
import unnamed.FileStateRecord
import unnamed.NoteTagObservation
import unnamed.NoteTagSnapshot
import unnamed.PendingOperationRow
import unnamed.TreeOperation

/** The tags of an account's notes, mirrored from its desktop tag file (notes.sqlite). */
interface NoteTagRepository {
    fun observe(accountId: String): Flow<NoteTagObservation>

    /**
     * Applies a tag change to the mirror and queues it for the tag file; false, changing nothing,
     * unless the file is available and writable and the change changes something.
     */
    suspend fun applyOperation(accountId: String, operation: TreeOperation): Boolean

    /** The mirror's tags and links (without pending changes replayed). */
    suspend fun snapshot(accountId: String): NoteTagSnapshot

    /**
     * Stores the tag file's content [base] (with the still pending changes replayed on it) after
     * [completedOperationIds] were written to the file.
     */
    suspend fun applyTagFile(
        accountId: String,
        completedOperationIds: List<Long>,
        base: NoteTagSnapshot,
        etag: String?,
        writable: Boolean,
    )

    /** Records that the tag file cannot be used; pending changes are kept. */
    suspend fun markUnavailable(accountId: String, availability: NoteTagAvailability, message: String?)

    /** The changes waiting to be written to the tag file, oldest first. */
    suspend fun pendingOperations(accountId: String): List<PendingOperationRow>

    /** Forgets everything stored for the account's tags. */
    suspend fun reset(accountId: String)

    suspend fun fileState(accountId: String): FileStateRecord?

    /** Records a failed sync of the tag file; kept only when a file state is stored. */
    suspend fun recordError(accountId: String, message: String?)
}
