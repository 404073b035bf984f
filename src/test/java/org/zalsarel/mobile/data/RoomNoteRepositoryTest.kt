/*
 * Tests RoomNoteRepository on a database from openDatabase that is closed after each test. The
 * tests cover field edits and sync state, LIKE-safe search, folder scopes, recategorizing, moving,
 * copying and duplicating, and deletion that is first marked pending and later made final. Each
 * test seeds rows with testNote and reads them back through the same repository.
 */
package org.zalsarel.mobile.data

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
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
import org.zalsarel.mobile.core.NoteSearchScope
import org.zalsarel.mobile.core.NoteSortOrder
import org.zalsarel.mobile.core.SyncState

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RoomNoteRepositoryTest {
    private val database = openDatabase(ApplicationProvider.getApplicationContext())
    private val notes = RoomNoteRepository(database.noteDao())

    @After
    fun close() = database.close()

    @Test
    fun noteIsCreatedAndUpdated() = runBlocking {
        // The note starts SYNCHRONIZED with remote id 7, so the edits below must move it to
        // LOCALLY_MODIFIED and onto the pending list.
        notes.insertNote(testNote("n1", "Draft", remoteId = 7, syncState = SyncState.SYNCHRONIZED))

        assertTrue(notes.updateContent("n1", "new text", 200L))
        assertTrue(notes.updateTitle("n1", "Final", 300L))
        assertTrue(notes.updateFavorite("n1", true))
        // Setting favorite to the value it already holds returns false.
        assertFalse(notes.updateFavorite("n1", true))

        val note = notes.getNote("n1")!!
        assertEquals("Final" to "new text", note.title to note.content)
        assertEquals(300L, note.modifiedAtEpochSeconds)
        assertTrue(note.favorite)
        assertEquals(SyncState.LOCALLY_MODIFIED, note.syncState)
        assertEquals(3L, note.localRevision)
        assertEquals(listOf("n1"), notes.getPendingNotes("acc-1").map { it.localId })
        assertEquals(listOf("Final"), notes.observeNoteList("acc-1").first().map { it.title })
    }

    @Test
    fun searchTakesLikeWildcardsLiterally() = runBlocking {
        notes.insertNote(testNote("n1", "50% off"))
        notes.insertNote(testNote("n2", "500 items"))
        notes.insertNote(testNote("n3", "a_b", content = "see 50% off"))
        notes.insertNote(testNote("n4", "axb"))

        suspend fun search(query: String, scope: NoteSearchScope = NoteSearchScope.TITLE) =
            notes.searchNotes("acc-1", query, scope, NoteSortOrder.TITLE_ASCENDING, null).first().map { it.localId }

        assertEquals(listOf("n1"), search("50%"))
        assertEquals(listOf("n1", "n3"), search("50%", NoteSearchScope.TITLE_AND_CONTENT))
        assertEquals(listOf("n3"), search("a_b"))
        // "50" matches both titles. Descending order puts "500 items" first, because '0' (0x30)
        // sorts after '%' (0x25).
        assertEquals(listOf("n2", "n1"), notes.searchNotes("acc-1", "50", NoteSearchScope.TITLE, NoteSortOrder.TITLE_DESCENDING, null).first().map { it.localId })
    }

    @Test
    fun searchIsLimitedToAFolder() = runBlocking {
        notes.insertNote(testNote("n1", "Plan", category = "Work"))
        notes.insertNote(testNote("n2", "Plan", category = "Work/2024"))
        notes.insertNote(testNote("n3", "Plan", category = "Workshop"))

        suspend fun search(scope: FolderScope) = notes.searchNotes(
            "acc-1", "plan", NoteSearchScope.TITLE, NoteSortOrder.TITLE_ASCENDING, scope,
        ).first().map { it.localId }.sorted()

        assertEquals(listOf("n1"), search(FolderScope("Work", includeRoot = true, recursive = false)))
        assertEquals(listOf("n1", "n2"), search(FolderScope("Work", includeRoot = false, recursive = true)))
    }

    @Test
    fun notesAreRecategorized() = runBlocking {
        notes.insertNote(testNote("n1", "A", category = "Inbox"))
        notes.insertNote(testNote("n2", "B", category = "Inbox"))

        // One invalid target, "../x", makes the batch return 0.
        assertEquals(0, notes.recategorizeNotes("acc-1", mapOf("n1" to "Work", "n2" to "../x")))
        // Targets are normalized: " Work/ " is trimmed to "Work", and the backslash in
        // "Home\\Kids" becomes "Home/Kids".
        assertEquals(2, notes.recategorizeNotes("acc-1", mapOf("n1" to " Work/ ", "n2" to "Home\\Kids")))

        assertEquals("Work", notes.getNote("n1")!!.category)
        assertEquals("Home/Kids", notes.getNote("n2")!!.category)
        // No note is left in Inbox, so the folder list holds only the two new folders, sorted.
        assertEquals(listOf("Home/Kids", "Work"), notes.observeFolders("acc-1").first())
    }

    @Test
    fun notesAreMovedAndCopiedBetweenFolders() = runBlocking {
        notes.insertNote(testNote("n1", "Plan", content = "steps", category = "Work", remoteId = 1, syncState = SyncState.SYNCHRONIZED))
        notes.insertNote(testNote("n2", "Plan", category = "Archive"))

        // Copying n1 into Archive, where another "Plan" already exists, names the copy "Plan (2)".
        // The copy is LOCALLY_CREATED with no remote id, so it is uploaded as a new note.
        assertEquals(1, notes.transferNotes("acc-1", listOf("n1"), "Archive", copy = true, now = 500L))
        val copy = notes.observeNoteList("acc-1").first().single { it.category == "Archive" && it.localId != "n2" }
        assertEquals("Plan (2)", copy.title)
        assertEquals(SyncState.LOCALLY_CREATED, copy.syncState)
        assertNull(copy.remoteId)

        // A move keeps the same note and remote id but marks it LOCALLY_MODIFIED so the new
        // category gets pushed.
        assertEquals(1, notes.transferNotes("acc-1", listOf("n1"), "Home", copy = false, now = 600L))
        assertEquals("Home", notes.getNote("n1")!!.category)
        assertEquals(SyncState.LOCALLY_MODIFIED, notes.getNote("n1")!!.syncState)
    }

    @Test
    fun notesAreDuplicatedInTheirFolder() = runBlocking {
        notes.insertNote(testNote("n1", "Plan", content = "steps", category = "Work"))

        assertEquals(1, notes.duplicateNotes("acc-1", listOf("n1"), 700L))
        // A batch containing an unknown id returns 0, and the folder still holds only two titles
        // afterwards.
        assertEquals(0, notes.duplicateNotes("acc-1", listOf("n1", "missing"), 700L))

        val work = notes.observeNoteList("acc-1").first().filter { it.category == "Work" }
        assertEquals(listOf("Plan", "Plan (2)"), work.map { it.title }.sorted())
    }

    @Test
    fun notesAreDeleted() = runBlocking {
        notes.insertNote(testNote("n1", "Old", remoteId = 3, syncState = SyncState.SYNCHRONIZED))
        notes.insertNote(testNote("n2", "Keep"))

        // A note pending deletion disappears from the note list but stays in the pending deletions
        // until deleteNote removes the row.
        assertEquals(1, notes.markPendingDeletion("acc-1", listOf("n1")))
        assertEquals(listOf("n2"), notes.observeNoteList("acc-1").first().map { it.localId })
        assertEquals(listOf("n1"), notes.getPendingDeletions("acc-1").map { it.localId })

        notes.deleteNote("n1")
        assertNull(notes.getNote("n1"))
        assertTrue(notes.getPendingDeletions("acc-1").isEmpty())
    }
}
