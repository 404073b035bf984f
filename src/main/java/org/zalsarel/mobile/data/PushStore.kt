package org.zalsarel.mobile.data

import org.zalsarel.mobile.core.SyncState
import unnamed.Note
import unnamed.NoteConflictInfo
import unnamed.NoteContent
import unnamed.RemoteNote

/** What an upload of local changes records, and the conflicts it finds. */
interface PushStore {
    /** The note and the server's side of its conflict, or null when none is captured. */
    suspend fun conflict(localId: String): NoteConflictInfo?

    /**
     * Keeps the server's version [remote] of a note in CONFLICT or READ_ONLY_CONFLICT; false when
     * the note is gone, not in conflict, or changed since [localRevision] was read.
     */
    suspend fun captureConflict(localId: String, localRevision: Long, remote: RemoteNote): Boolean

    /** Records a successful upload of revision [localRevision]; the server answered [remote]. */
    suspend fun markSynced(localId: String, localRevision: Long, remote: RemoteNote)

    /** Records a failed upload; [terminalState], when given, becomes the note's state. */
    suspend fun markFailed(localId: String, localRevision: Long, message: String, terminalState: SyncState?)

    /**
     * Ends a conflict on the captured server version: with [merged] (ignored when the server's note
     * is read-only) the note keeps those fields as a local change to upload, else it takes the
     * server's. [copy], when given, is stored as a new note to upload. False when the note is not
     * in conflict or no longer at [expectedRevision].
     */
    suspend fun resolveConflict(
        localId: String,
        expectedRevision: Long,
        resolvedAtEpochSeconds: Long,
        merged: NoteContent?,
        copy: Note?,
    ): Boolean

    /**
     * Ends REMOTE_MISSING: [recreateRemote] uploads the note again as a new one, else it is deleted
     * here too. False when the note is not REMOTE_MISSING or no longer at [expectedRevision].
     */
    suspend fun resolveRemoteMissing(localId: String, expectedRevision: Long, recreateRemote: Boolean): Boolean

    /** Forgets the captured conflict of the note. */
    suspend fun remove(localId: String)
}
