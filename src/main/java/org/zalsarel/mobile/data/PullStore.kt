package org.zalsarel.mobile.data

import unnamed.PullResult

/** Applies what a pull of an account's notes brought. */
interface PullStore {
    /**
     * In one transaction: stores new and changed server notes (a note with local changes keeps
     * them), removes notes deleted on the server (one with local changes becomes REMOTE_MISSING),
     * and records where the next pull starts.
     */
    suspend fun applyPull(collectionId: String, pullResult: PullResult)

    /** Drops the account's synchronized notes and its pull position, so the next pull fetches all notes. */
    suspend fun resetCollection(collectionId: String)
}
