/*
 * Runs one synchronization pass for a stored account: refresh its metadata, apply a remote pull,
 * push local deletions, then push pending notes. synchronize fixes that order, while pushPending
 * and pushPendingDeletions walk repository queries and hand each failure to recordFailure, which
 * writes it to the push store and reports it. Note-level problems that need the user are recorded
 * and the loop goes on, with the first one returned. Account-level or non-terminal errors abort
 * the pass, and synchronize's catch maps them to a result kind.
 */
package org.zalsarel.mobile

import kotlinx.coroutines.CancellationException
import org.zalsarel.mobile.core.BackendException
import org.zalsarel.mobile.core.SyncState
import org.zalsarel.mobile.data.AccountRepository
import org.zalsarel.mobile.data.RoomNoteRepository
import org.zalsarel.mobile.data.PullStore
import org.zalsarel.mobile.data.PushStore
import unnamed.Account
import unnamed.Note
import unnamed.NotesBackend
import unnamed.PullRequest
import unnamed.SyncFailure
import unnamed.SyncResult
import unnamed.SyncRetryable
import unnamed.SyncSuccess
import unnamed.UserActionRequiredError
import unnamed.mergeRefreshedAccount

/**
 * Keeps no mutable state of its own; every effect goes through the injected stores, gateway and
 * suspend callbacks.
 */
class AccountSyncCoordinator(
    val accountDao: AccountRepository,
    val noteRepository: RoomNoteRepository,
    val snapshotStore: PullStore,
    val syncRecordStore: PushStore,
    val remoteGateway: NotesBackend,
    val errorReporter: suspend (String, Throwable) -> Unit,
    val recoveryHandler: suspend (Note) -> Unit,
    val itemPusher: suspend (Account, Note) -> Unit,
    val statusNotifier: suspend (Account) -> Unit,
) {
    /**
     * Stores the server's copy next to the local revision. It returns quietly when the gateway
     * finds no remote note, and it swallows any non-cancellation error, including the one
     * requireNotNull throws for a note with no remoteId.
     */
    suspend fun captureConflict(
        account: Account,
        entity: Note,
    ) {
        try {
            val remote = remoteGateway.get(
                account,
                requireNotNull(entity.remoteId),
            ) ?: return
            syncRecordStore.captureConflict(entity.localId, entity.localRevision, remote)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Keeping a copy of the conflicting remote version is best-effort.
        }
    }

    /**
     * Returns only the first user-action error. For example, a conflict on note A and then a
     * permission error on note B both get recorded, but A's error is returned.
     */
    suspend fun pushPending(account: Account): UserActionRequiredError? {
        var attention: UserActionRequiredError? = null
        val pending = noteRepository.getPendingNotes(account.id)
        for (entity in pending) {
            try {
                // A failure here records a non-terminal failure and rethrows, ending the whole
                // pass before later notes are tried.
                itemPusher(account, entity)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                recordFailure(entity, e, null)
                throw e
            }
            try {
                val remote = if (entity.remoteId == null) {
                    remoteGateway.create(account, entity)
                } else {
                    remoteGateway.update(account, entity)
                }
                // Ties the pushed local revision to the copy the server returned.
                syncRecordStore.markSynced(entity.localId, entity.localRevision, remote)
                recoveryHandler(entity)
            } catch (e: BackendException.Conflict) {
                recordFailure(entity, e, SyncState.CONFLICT)
                captureConflict(account, entity)
                attention = attention ?: UserActionRequiredError(e)
            } catch (e: BackendException.RemoteMissing) {
                recordFailure(entity, e, SyncState.REMOTE_MISSING)
                attention = attention ?: UserActionRequiredError(e)
            } catch (e: BackendException.Permission) {
                recordFailure(entity, e, SyncState.FAILED)
                attention = attention ?: UserActionRequiredError(e)
            } catch (e: BackendException.InsufficientStorage) {
                recordFailure(entity, e, null)
                attention = attention ?: UserActionRequiredError(e)
            } catch (e: BackendException.FilesAppUnavailable) {
                // Only a note that was never created remotely is marked FAILED; an existing one
                // keeps a null terminal state.
                recordFailure(entity, e, if (entity.remoteId == null) SyncState.FAILED else null)
                attention = attention ?: UserActionRequiredError(e)
            } catch (e: Exception) {
                // Account-level errors are never terminal for a single note.
                val noteLevelError = e !is BackendException.Authentication &&
                    e !is BackendException.AuthorizationRequired &&
                    e !is BackendException.AccountRemoved
                // A new note with a note-level error, such as a validation error on create,
                // becomes FAILED and the loop continues. An auth error, or any error on a note
                // that already has a remoteId, is recorded without a state and rethrown.
                val terminal = entity.remoteId == null && noteLevelError
                recordFailure(entity, e, if (terminal) SyncState.FAILED else null)
                if (!terminal) throw e
                attention = attention ?: UserActionRequiredError(e)
            }
        }
        return attention
    }

    /**
     * A note without a remoteId is removed locally at once. Otherwise the remote delete runs
     * first, and if it throws, the local row stays and the remaining deletions are skipped.
     */
    suspend fun pushPendingDeletions(account: Account) {
        noteRepository.getPendingDeletions(account.id).forEach { entity ->
            var confirmedRemoteDeletion = entity.remoteId == null
            entity.remoteId?.let { remoteId ->
                remoteGateway.delete(account, remoteId)
                confirmedRemoteDeletion = true
            }
            if (confirmedRemoteDeletion) noteRepository.deleteNote(entity.localId)
        }
    }

    suspend fun recordFailure(
        entity: Note,
        cause: Exception,
        terminalState: SyncState?,
    ) {
        // A cause without a message is stored with a generic text.
        syncRecordStore.markFailed(
            entity.localId,
            entity.localRevision,
            cause.message ?: "Synchronization failed",
            terminalState,
        )
        errorReporter(entity.localId, cause)
    }

    /**
     * An unknown account name yields SyncSuccess without doing anything. The refreshed account is
     * saved with lastSyncError cleared before any pulling or pushing. A null pull result means
     * there is nothing to apply. Deletions go out before pending edits.
     */
    suspend fun synchronize(accountId: String): SyncResult {
        val stored = accountDao.getByName(accountId) ?: return SyncSuccess
        try {
            val refreshed = remoteGateway.discoverAccount(stored)
            val account = mergeRefreshedAccount(stored, refreshed).copy(lastSyncError = null)
            accountDao.insertAccount(account)
            val pulled = remoteGateway
                .pull(account, PullRequest(account.lastModifiedEpochSeconds, account.collectionEtag))
            if (pulled != null) snapshotStore.applyPull(accountId, pulled)
            pushPendingDeletions(account)
            val attention = pushPending(account)
            // Reached only when every step before it finished without throwing.
            statusNotifier(account)
            if (attention == null) return SyncSuccess
            accountDao.setLastSyncError(
                accountId,
                attention.error.message ?: "Synchronization needs attention",
            )
            return attention
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Every non-cancellation failure stores its message before being mapped to a result.
            accountDao.setLastSyncError(accountId, e.message ?: "Synchronization failed")
            // Retryable errors become SyncRetryable. The listed kinds need user action, and
            // anything else is SyncFailure.
            return when (e) {
                is BackendException.Retryable -> SyncRetryable(e)
                is BackendException.Authentication,
                is BackendException.AuthorizationRequired,
                is BackendException.FilesAppUnavailable,
                is BackendException.AccountRemoved,
                is BackendException.Permission,
                is BackendException.InsufficientStorage,
                is BackendException.Conflict,
                is BackendException.RemoteMissing,
                -> UserActionRequiredError(e)
                else -> SyncFailure(e)
            }
        }
    }
}
