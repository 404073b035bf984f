package org.zalsarel.mobile

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import unnamed.SyncRetryable

/** Synchronizes one account in the background: the unique work "note-sync:<account id>". */
class NoteSyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val accountId = inputData.getString("account_id") ?: return Result.failure()
        val component = (applicationContext as ZalsaRelApplication).component
        // Only a transient failure is tried again; the others are recorded and shown.
        return when (component.synchronizeFromWorker(accountId)) {
            is SyncRetryable -> Result.retry()
            else -> Result.success()
        }
    }

    companion object {
        fun enqueueSync(workManager: WorkManager, accountId: String, policy: ExistingWorkPolicy) {
            val request = OneTimeWorkRequest.Builder(NoteSyncWorker::class.java)
                .setInputData(workDataOf("account_id" to accountId))
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            workManager.enqueueUniqueWork("note-sync:$accountId", policy, request)
        }
    }
}

/** The debounced trigger "note-sync-trigger:<account id>": it queues the account's sync after the last change. */
class SyncEnqueueWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val accountId = inputData.getString("account_id") ?: return Result.failure()
        NoteSyncWorker.enqueueSync(WorkManager.getInstance(applicationContext), accountId, ExistingWorkPolicy.APPEND_OR_REPLACE)
        return Result.success()
    }
}
