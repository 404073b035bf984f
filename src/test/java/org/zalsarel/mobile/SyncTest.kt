/*
 * Runs the app's component against a NextcloudStubServer. setUp starts the server, stores the
 * SsoStandIn account and imports it, so every test has a fresh account id. tearDown stops the
 * server and clears the WorkManager delegate. sync() calls synchronizeFromWorker directly and
 * returns its result, so tests can compare it with SyncSuccess or UserActionRequiredError.
 * localNotes() reads the first emission of the account's note list. Each test changes one side,
 * syncs, and then checks the other side, a note's sync state, the work queue or the stored
 * diagnostics.
 */
package org.zalsarel.mobile

import androidx.test.core.app.ApplicationProvider
import androidx.work.ForegroundUpdater
import androidx.work.WorkInfo
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import androidx.work.workDataOf
import com.nextcloud.android.sso.SsoStandIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.zalsarel.mobile.core.SyncState
import org.zalsarel.stubs.NextcloudStubServer
import unnamed.Account
import unnamed.SyncSuccess
import unnamed.UserActionRequiredError

/** Sync with the stub server, through the component as the app joins it. */
@RunWith(RobolectricTestRunner::class)
class SyncTest {
    private lateinit var server: NextcloudStubServer
    private lateinit var app: ZalsaRelApplication
    private lateinit var account: Account
    /**
     * The stub-server user under which server-side notes are put, read and deleted.
     */
    private val user = SsoStandIn.DEFAULT_USER

    @Before
    fun setUp() {
        server = NextcloudStubServer().start()
        app = ApplicationProvider.getApplicationContext()
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        // The imported account supplies the id that every sync and query below uses.
        account = runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
    }

    @After
    fun tearDown() {
        server.stop()
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * runBlocking returns only after the sync has finished, so assertions that follow see its
     * effects.
     */
    private fun sync() = runBlocking { app.component.synchronizeFromWorker(account.id) }

    private fun localNotes() = runBlocking {
        app.component.noteRepository.observeNoteList(account.id).first()
    }

    @Test
    fun noteCreatedInTheAppReachesTheServer() {
        // The note exists only locally until the single sync pushes it; afterwards it is expected
        // on the server and marked SYNCHRONIZED.
        val id = runBlocking { app.component.createNote(account.id, "Shopping") }
        assertEquals(SyncSuccess, sync())
        assertEquals(listOf("Shopping"), server.notes(user).map { it.title })
        assertEquals(SyncState.SYNCHRONIZED, runBlocking { app.component.noteRepository.getNote(id) }?.syncState)
    }

    @Test
    fun anEditCheckpointedWhileEditingIsQueuedForSyncWhenSaved() {
        val id = runBlocking { app.component.createNote(account.id, "Plan") }
        sync()
        val work = app.component.networkMonitor.workManager
        // Cancelling all work clears whatever creating and syncing queued, so an ENQUEUED entry
        // found under "note-sync-trigger:<account id>" comes from the checkpoint and save that
        // follow.
        work.cancelAllWork().result.get()
        runBlocking { app.component.checkpointDraft(id, "mine"); app.component.saveDraft(id, "mine") }
        assertTrue(work.getWorkInfosForUniqueWork("note-sync-trigger:${account.id}").get().any { it.state == WorkInfo.State.ENQUEUED })
    }

    @Test
    fun noteChangedOnTheServerChangesInTheApp() {
        val remoteId = server.putNote(user, "", "Plan", "first")
        sync()
        server.editNote(user, remoteId, content = "second")
        sync()
        // single() fails if the second sync added a copy instead of updating the pulled note.
        val note = localNotes().single()
        assertEquals("second", runBlocking { app.component.noteRepository.getNote(note.localId) }?.content)
    }

    @Test
    fun editsOnBothSidesGiveAConflict() {
        val remoteId = server.putNote(user, "", "Plan", "base")
        sync()
        val localId = localNotes().single().localId
        // The local edit and the server edit both start from "base" with no sync in between. The
        // sync therefore reports that user action is needed and leaves the note in CONFLICT.
        runBlocking { app.component.saveDraftLocked(localId, "mine", "mine") }
        server.editNote(user, remoteId, content = "theirs")
        assertTrue(sync() is UserActionRequiredError)
        assertEquals(SyncState.CONFLICT, runBlocking { app.component.noteRepository.getNote(localId) }?.syncState)
    }

    @Test
    fun deletionsGoBothWays() {
        val kept = server.putNote(user, "", "Kept", "k")
        val gone = server.putNote(user, "", "Gone", "g")
        sync()
        // The first half checks server-to-app deletion. The second half trashes the remaining note
        // locally and expects the sync to remove it from the server.
        server.deleteNote(user, gone)
        sync()
        assertEquals(listOf("Kept"), localNotes().map { it.title })
        runBlocking { app.component.moveNotesToTrash(account.id, listOf(localNotes().single().localId)) }
        sync()
        assertNull(server.note(user, kept))
    }

    @Test
    fun theWorkerRunsTheSameSync() {
        server.putNote(user, "", "Plan", "text")
        val executor = Executors.newSingleThreadExecutor()
        // Built by hand so NoteSyncWorker can be constructed outside WorkManager. The input data
        // carries "account_id", the factory creates nothing, and both updaters return futures that
        // are already complete.
        val params = WorkerParameters(
            UUID.randomUUID(), workDataOf("account_id" to account.id), emptyList(), WorkerParameters.RuntimeExtras(),
            1, 0, executor, Dispatchers.Default, WorkManagerTaskExecutor(executor),
            object : WorkerFactory() {
                override fun createWorker(context: android.content.Context, name: String, params: WorkerParameters) = null
            },
            ProgressUpdater { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } },
            ForegroundUpdater { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } },
        )
        val worker = NoteSyncWorker(app, params)
        // doWork() is awaited directly. Success is judged by the pulled note showing up locally,
        // not by the worker's result.
        runBlocking { worker.doWork() }
        assertEquals(listOf("Plan"), localNotes().map { it.title })
    }

    @Test
    fun anAuthenticationFailureIsRecordedAsADiagnostic() {
        // The account is stored again while the token property reads "wrong", so the sync runs
        // with it in effect. Clearing it in finally keeps it out of later tests in the same JVM.
        System.setProperty(SsoStandIn.TOKEN_PROPERTY, "wrong")
        try {
            SsoStandIn.storeAccount(app, SsoStandIn.account())
            sync()
        } finally {
            System.clearProperty(SsoStandIn.TOKEN_PROPERTY)
        }
        val diagnostics = runBlocking { app.component.attachmentDao.list() }
        // single() requires exactly one stored diagnostic, and it must belong to the imported
        // account.
        assertEquals(account.id, diagnostics.single().accountId)
    }
}
