package org.zalsarel.mobile

import kotlinx.coroutines.CancellationException
import org.zalsarel.mobile.core.BackendException
import org.zalsarel.mobile.core.SyncState
import org.zalsarel.mobile.data.AccountStore
import org.zalsarel.mobile.data.RoomNoteRepository
import org.zalsarel.mobile.data.RoomPullStore
import org.zalsarel.mobile.data.SyncRecordStore
import unnamed.Account
import unnamed.ApiResponse
import unnamed.MultiRoleHolder
import unnamed.NoteTransactions
import unnamed.PullRequest
import unnamed.SyncCompleted
import unnamed.SyncFailed
import unnamed.SyncNeedsAttention
import unnamed.SyncRetryLater
import unnamed.mergeRefreshedAccount

class AccountSyncCoordinator(
    val accountDao: AccountStore,
    val noteRepository: RoomNoteRepository,
    val snapshotStore: RoomPullStore,
    val syncRecordStore: SyncRecordStore,
    val remoteGateway: MultiRoleHolder,
    val errorReporter: suspend (String, Throwable) -> Unit,
    val recoveryHandler: suspend (ApiResponse) -> Unit,
    val itemPusher: suspend (Account, ApiResponse) -> Unit,
    val statusNotifier: suspend (Account) -> Unit,
) {
    suspend fun captureConflict(
        account: Account,
        entity: ApiResponse,
    ) {
        try {
            val remote = remoteGateway.seekAll(
                account,
                requireNotNull(entity.remoteId),
            )
            syncRecordStore.storeConflict(entity.path, entity.localRevision, remote)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is not swallowed by the best-effort catch below.
            throw e
        } catch (e: Exception) {
            // Keeping a copy of the conflicting remote version is best-effort.
        }
    }

    suspend fun pushPending(account: Account): SyncNeedsAttention? {
        var attention: SyncNeedsAttention? = null
        val pending = noteRepository.getPendingNotes(account.id)
        for (entity in pending) {
            try {
                // If the pusher fails, the failure is recorded with no terminal state and the
                // whole loop aborts. Later notes stay pending.
                itemPusher(account, entity)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                recordFailure(entity, e, null)
                throw e
            }
            try {
                val remote = if (entity.remoteId == null) {
                    remoteGateway.writeAll(account, entity)
                } else {
                    remoteGateway.readData(account, entity)
                }
                syncRecordStore.markSynced(entity.path, entity.localRevision, remote)
                recoveryHandler(entity)
            } catch (e: BackendException.Conflict) {
                recordFailure(entity, e, SyncState.CONFLICT)
                captureConflict(account, entity)
                // Only the first attention cause is kept. The loop carries on with the remaining
                // notes.
                attention = attention ?: SyncNeedsAttention(e)
            } catch (e: BackendException.RemoteMissing) {
                recordFailure(entity, e, SyncState.REMOTE_MISSING)
                attention = attention ?: SyncNeedsAttention(e)
            } catch (e: BackendException.Permission) {
                recordFailure(entity, e, SyncState.FAILED)
                attention = attention ?: SyncNeedsAttention(e)
            } catch (e: BackendException.InsufficientStorage) {
                recordFailure(entity, e, null)
                attention = attention ?: SyncNeedsAttention(e)
            } catch (e: BackendException.FilesAppUnavailable) {
                // Unavailability is terminal only for a note never created remotely. Notes that
                // already exist remotely stay retryable.
                recordFailure(entity, e, if (entity.remoteId == null) SyncState.FAILED else null)
                attention = attention ?: SyncNeedsAttention(e)
            } catch (e: Exception) {
                // Account-level errors are never terminal for a single note.
                val noteLevelError = e !is BackendException.Authentication &&
                    e !is BackendException.AuthorizationRequired &&
                    e !is BackendException.AccountRemoved
                // Only a note-level error on a note not yet created remotely marks it FAILED and
                // lets the loop continue. Anything else is rethrown, stops the remaining notes and
                // reaches synchronize's catch.
                val terminal = entity.remoteId == null && noteLevelError
                recordFailure(entity, e, if (terminal) SyncState.FAILED else null)
                if (!terminal) throw e
                attention = attention ?: SyncNeedsAttention(e)
            }
        }
        return attention
    }

    suspend fun pushPendingDeletions(account: Account) {
        noteRepository.getPendingDeletions(account.id).forEach { entity ->
            var confirmedRemoteDeletion = entity.remoteId == null
            // The local row is deleted only after the remote call returns. If seekTo throws, the
            // row is kept and the remaining deletions are skipped.
            entity.remoteId?.let { remoteId ->
                remoteGateway.seekTo(account, remoteId)
                confirmedRemoteDeletion = true
            }
            if (confirmedRemoteDeletion) (noteRepository.database as NoteTransactions).deleteNote(entity.path)
        }
    }

    suspend fun recordFailure(
        entity: ApiResponse,
        cause: Exception,
        terminalState: SyncState?,
    ) {
        syncRecordStore.markFailed(
            entity.path,
            entity.localRevision,
            cause.message ?: "Synchronization failed",
            terminalState,
        )
        errorReporter(entity.path, cause)
    }

    suspend fun synchronize(accountId: String): Any {
        // An unknown account id is reported as completed without contacting any backend.
        val stored = accountDao.findAccount(accountId) ?: return SyncCompleted
        try {
            val refreshed = remoteGateway.backends.backendFor(stored).refreshAccount(stored)
            // lastError is cleared before saving, so a fully successful run leaves no stale error.
            val account = mergeRefreshedAccount(stored, refreshed).copy(lastError = null)
            accountDao.saveAccount(account)
            val pulled = remoteGateway.backends.backendFor(account)
                .pullChanges(account, PullRequest(account.syncCursor, account.syncToken))
            snapshotStore.applyPull(accountId, pulled)
            pushPendingDeletions(account)
            val attention = pushPending(account)
            statusNotifier(account)
            // Completion returns without writing lastError, because the saved account already has
            // it cleared.
            if (attention == null) return SyncCompleted
            accountDao.dao.setLastError(
                attention.cause.message ?: "Synchronization needs attention",
                accountId,
            )
            return attention
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            accountDao.dao.setLastError(e.message ?: "Synchronization failed", accountId)
            // Retryable errors become SyncRetryLater. The listed kinds need user action, and
            // anything else is SyncFailed.
            return when (e) {
                is BackendException.Retryable -> SyncRetryLater(e)
                is BackendException.Authentication,
                is BackendException.AuthorizationRequired,
                is BackendException.FilesAppUnavailable,
                is BackendException.AccountRemoved,
                is BackendException.Permission,
                is BackendException.InsufficientStorage,
                is BackendException.Conflict,
                is BackendException.RemoteMissing,
                -> SyncNeedsAttention(e)
                else -> SyncFailed(e)
            }
        }
    }
}
