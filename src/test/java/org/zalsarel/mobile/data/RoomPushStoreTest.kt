/*
 * Tests RoomPushStore, whose writes each name the local revision they were based on, so a result
 * for an older state can be rejected. The conflict test goes through markFailed with CONFLICT,
 * capture, and resolution by merge. The second test records an upload and then resolves
 * REMOTE_MISSING by recreating the note.
 */
package org.zalsarel.mobile.data

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.zalsarel.mobile.core.SyncState
import unnamed.NoteContent
import unnamed.RemoteNote

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RoomPushStoreTest {
    private val database = openDatabase(ApplicationProvider.getApplicationContext())
    private val notes = RoomNoteRepository(database.noteDao())
    private val push: PushStore = RoomPushStore(database)

    @After
    fun close() = database.close()

    /**
     * The server's copy of remote note 9 with a newer etag, used as the remote side of the
     * conflict.
     */
    private val serverVersion = RemoteNote(9, "etag-new", "Server title", "server text", "Work", 900L, false, true)

    @Test
    fun conflictIsCapturedAndResolved() = runBlocking {
        notes.insertNote(testNote("n1", "Plan", content = "base", remoteId = 9, syncState = SyncState.SYNCHRONIZED))
        notes.updateContent("n1", "my text", 200L)
        // The revision after the local edit. Every later call passes it as the state the caller
        // saw.
        val revision = notes.getNote("n1")!!.localRevision

        push.markFailed("n1", revision, "The note was changed on the server", SyncState.CONFLICT)
        // A revision that does not match the note's current one captures nothing and returns
        // false.
        assertFalse(push.captureConflict("n1", revision + 1, serverVersion))
        assertTrue(push.captureConflict("n1", revision, serverVersion))

        val conflict = push.conflict("n1")!!
        assertEquals("my text", conflict.local.content)
        assertEquals("server text", conflict.remote.remoteContent)
        assertEquals(SyncState.CONFLICT, conflict.local.syncState)

        val merged = NoteContent("Plan", "my text + server text", "Work", true)
        // Resolving stores the merged text as LOCALLY_MODIFIED and adopts the server etag and
        // server text as the synced baseline, so the next push goes against the server's version.
        // A second resolve finds no conflict and returns false.
        assertTrue(push.resolveConflict("n1", revision, 1000L, merged, null))

        val resolved = notes.getNote("n1")!!
        assertEquals("my text + server text", resolved.content)
        assertEquals(SyncState.LOCALLY_MODIFIED, resolved.syncState)
        assertEquals("etag-new", resolved.remoteEtag)
        assertEquals("server text", resolved.lastSyncedContent)
        assertNull(push.conflict("n1"))
        assertFalse(push.resolveConflict("n1", revision, 1000L, merged, null))
    }

    @Test
    fun uploadIsRecordedAndRemoteMissingResolved() = runBlocking {
        notes.insertNote(testNote("n1", "New", content = "text"))
        push.markSynced("n1", 0L, RemoteNote(4, "etag-4", "New", "text", "", 300L, false, false))
        val synced = notes.getNote("n1")!!
        assertEquals(SyncState.SYNCHRONIZED, synced.syncState)
        assertEquals(4L, synced.remoteId)

        // The state is set through the DAO directly, to reach REMOTE_MISSING without a pull.
        database.noteDao().markRemoteMissing("n1")
        // recreateRemote turns the note back into LOCALLY_CREATED and clears its remote id, so it
        // is uploaded again as a new note.
        assertTrue(push.resolveRemoteMissing("n1", synced.localRevision, recreateRemote = true))
        val recreated = notes.getNote("n1")!!
        assertEquals(SyncState.LOCALLY_CREATED, recreated.syncState)
        assertNull(recreated.remoteId)
    }
}
