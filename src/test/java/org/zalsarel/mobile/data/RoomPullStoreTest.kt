/*
 * Tests RoomPullStore.applyPull merging a PullResult into one account's notes and storing the
 * collection ETag and timestamp on the account. The seeded notes cover the cases: kept, changed,
 * gone, edited locally, and one that is new.
 */
package org.zalsarel.mobile.data

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.zalsarel.mobile.core.SyncState
import unnamed.PullResult
import unnamed.RemoteNote

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RoomPullStoreTest {
    private val database = openDatabase(ApplicationProvider.getApplicationContext())
    private val notes = RoomNoteRepository(database.noteDao())
    private val accounts = RoomAccountRepository(database.accountDao())
    private val pull: PullStore = RoomPullStore(database)

    @After
    fun close() = database.close()

    @Test
    fun pullStoresNewChangedAndDeletedNotes() = runBlocking {
        accounts.insertAccount(testAccount())
        notes.insertNote(testNote("kept", "Kept", remoteId = 1, syncState = SyncState.SYNCHRONIZED))
        notes.insertNote(testNote("changed", "Old", remoteId = 2, syncState = SyncState.SYNCHRONIZED))
        notes.insertNote(testNote("gone", "Gone", remoteId = 3, syncState = SyncState.SYNCHRONIZED))
        notes.insertNote(testNote("edited", "Edited", remoteId = 4, syncState = SyncState.LOCALLY_MODIFIED))

        // Id 1 comes without fields and stays as it was. Id 2 overwrites its note. Id 5 is new. Id
        // 3 is absent, so its synced note is removed. Id 4 is absent too, but its local edits keep
        // it, marked REMOTE_MISSING.
        pull.applyPull(
            "acc-1",
            PullResult(
                listOf(
                    RemoteNote(1, null, null, null, null, null, false, false),
                    RemoteNote(2, "e2", "New title", "new", "Work", 500L, false, true),
                    RemoteNote(5, "e5", "Fresh", "hello", "", 600L, true, false),
                ),
                "collection-etag",
                600L,
                false,
            ),
        )

        val list = notes.observeNoteList("acc-1").first().associateBy { it.title }
        assertEquals(setOf("Kept", "New title", "Fresh", "Edited"), list.keys)
        assertEquals(SyncState.REMOTE_MISSING, notes.getNote("edited")!!.syncState)
        assertEquals("Work", notes.getNote("changed")!!.category)
        // The new note 5 reads back as readOnly, which matches the seventh RemoteNote argument
        // being true.
        assertEquals(true, list.getValue("Fresh").let { notes.getNote(it.localId)!!.readOnly })
        val account = accounts.getByName("acc-1")!!
        assertEquals("collection-etag" to 600L, account.collectionEtag to account.lastModifiedEpochSeconds)
    }
}
